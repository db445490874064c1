/*
 * Read-only list adapter for the members of one room group, used as the nested list inside each
 * AllotRoomAdapter card. Each row shows the member code, member country, an icon chosen by
 * getMemberDept and a detail line built from the postcode plus a formatted emergency phone.
 * Optional lines are hidden when their source fields are blank, and recycled rows come from the
 * view's tag.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import common.AppUtils;
import com.quavalia.bulter.route.bean.MemberBean;

import java.util.ArrayList;

public final class RouteMemberAdapter extends BaseAdapter
{
	private ArrayList<MemberBean>	members;

	private Context					context;

	public RouteMemberAdapter(Context context, ArrayList<MemberBean> members)
	{
		super();
		this.members = members;
		this.context = context;
	}

	@Override
	public final int getCount()
	{
		return this.members.size();
	}

	@Override
	public final Object getItem(int position)
	{
		// Always null, so members cannot be read back through getItem.
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		RouteItemHolder holder;
		// Views are looked up only for a new row; a recycled row supplies its holder from the tag.
		if (convertView == null)
		{
			holder = new RouteItemHolder();
			convertView = View.inflate(this.context, R.layout.item_allot_room_member, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.img_allot_sub_sex);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_allot_sub_name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.txt_phone);
			holder.detailView = (TextView) convertView.findViewById(R.id.txt_submitter);
			convertView.setTag(holder);
		}
		else
		{
			holder = (RouteItemHolder) convertView.getTag();
		}

		// The detail line hides only when both postcode and emergency phone are blank; either one
		// alone keeps it visible.
		if (AppUtils.isBlank(this.members.get(position).getPostcode()) && AppUtils.isBlank(this.members.get(position).getEmergencyPhone())) {
			holder.detailView.setVisibility(View.GONE);
		}
		else {
			holder.detailView.setVisibility(View.VISIBLE);
		}

		// The country line hides when blank, though its text is still set below.
		if (AppUtils.isBlank(this.members.get(position).getMemberCountry())) {
			holder.phoneView.setVisibility(View.GONE);
		}
		else {
			holder.phoneView.setVisibility(View.VISIBLE);
		}

		// "1" uses the man icon resource and any other value the woman one, set as the background
		// rather than the image.
		if (this.members.get(position).getMemberDept().equals("1")) {
			holder.avatar.setBackgroundResource(R.mipmap.image_icon_sex_man);
		}
		else {
			holder.avatar.setBackgroundResource(R.mipmap.image_icon_sex_woman);
		}

		holder.nameView.setText(this.members.get(position).getMemberCode());
		holder.phoneView.setText(this.members.get(position).getMemberCountry());
		// setText replaces the previous text first, so a recycled row does not keep appending to
		// an old detail line.
		holder.detailView.setText(this.members.get(position).getPostcode());
		// With postcode "P" and emergency phone "E", the line reads "P" followed by the position
		// format string filled with "E".
		if (!AppUtils.isBlank(this.members.get(position).getEmergencyPhone())) {
			holder.detailView.append(String.format(this.context.getString(R.string.member_bean_info_position), this.members.get(position).getEmergencyPhone()));
		}
		return convertView;
	}
}
