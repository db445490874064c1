/*
 * Backs a swipeable member list grouped by group name. rebuildIndex fills indexMap with the first
 * position of each group. The constructor and MemberDeleteTask call it, and fillValues reads it to
 * show a group header only on that row. Each bind attaches delete, edit and info listeners that
 * carry the row position. The delete path asks for confirmation, then deletes on the server and
 * afterwards locally.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;

import common.AppUtils;

import java.util.HashMap;
import java.util.List;

public final class MemberListAdapter extends com.daimajia.swipe.adapters.BaseSwipeAdapter {
	public HashMap<String, Integer> indexMap=new HashMap<String, Integer>();
	Context context;
	List<MemberBean> items;
	/**
	 * Static, so shared by every instance. It starts at -1 and is set by the edit and info
	 * listeners before their screens open.
	 */
	public static int selectedPosition=-1;

	public MemberListAdapter(Context mContext, List<MemberBean> items) {
		this.context = mContext;
		this.items = items;
		rebuildIndex();
	}
	
	@Override
	public final View generateView(int position, android.view.ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.layout_member_list_item, null);
	}
	
	@Override
	public final void fillValues(int position, View convertView){
		final MemberViewHolder holder = new MemberViewHolder();
		
		holder.tagView=(TextView) convertView.findViewById(R.id.tvTitle);
		holder.nameView=(TextView) convertView.findViewById(R.id.name);
		holder.infoView=(TextView) convertView.findViewById(R.id.info);
		holder.phoneView=(TextView) convertView.findViewById(R.id.phone);
		holder.avatarView=(ImageView) convertView.findViewById(R.id.avatar);
		holder.deleteButton=(TextView) convertView.findViewById(R.id.delete);
		holder.addButton=(TextView) convertView.findViewById(R.id.add);
		holder.swipeLayout=(SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
		holder.infoLayout=(RelativeLayout) convertView.findViewById(R.id.info_layout);
		holder.tagLayout=(RelativeLayout) convertView.findViewById(R.id.llTag);
		
		holder.nameView.setText(items.get(position).getMemberCode().trim());
		holder.infoView.setText(items.get(position).getMemberCountry());
		// The phone line starts with the postcode. It is hidden only when both the postcode and
		// the emergency phone are empty.
		holder.phoneView.setText(items.get(position).getPostcode());
		
		if (AppUtils.isEmpty(items.get(position).getPostcode())&&AppUtils.isEmpty(items.get(position).getEmergencyPhone())) {
			holder.phoneView.setVisibility(View.GONE);
		}else {
			holder.phoneView.setVisibility(View.VISIBLE);
		}
		
		if (AppUtils.isEmpty(items.get(position).getMemberCountry())) {
			holder.infoView.setVisibility(View.GONE);
		}else {
			holder.infoView.setVisibility(View.VISIBLE);
		}

		
		if (!AppUtils.isEmpty(items.get(position).getEmergencyPhone())) {
			// With postcode P and emergency phone E, the line reads P followed by the formatted E.
			// With an empty postcode only the formatted E remains, because the append runs after
			// setText.
			holder.phoneView.append(String.format(context.getString(R.string.member_emergency_phone),items.get(position).getEmergencyPhone()));
		}
		
		// Only a department value of 1 gets the child image; 0 or any other number gets the adult
		// one. A non-numeric string makes Integer.valueOf throw NumberFormatException.
		if (Integer.valueOf(items.get(position).getMemberDept())!=0&&Integer.valueOf(items.get(position).getMemberDept())==1) {
			holder.avatarView.setImageResource(R.drawable.child);
		}else {
			holder.avatarView.setImageResource(R.drawable.adult);
		}
		
		String groupName=items.get(position).getGroupName();
		
		// the group header is shown only on the first item of each group
		boolean isFirstEnter=indexMap.containsKey(groupName)&&indexMap.get(groupName)==position?true:false;

		// Groups [A, A, B] give indexMap {A=0, B=2}, so rows 0 and 2 show a header and row 1 hides
		// it.
		if (isFirstEnter) {
			holder.tagLayout.setVisibility(View.VISIBLE);
			holder.tagView.setText(items.get(position).getGroupName());
		}else {
			holder.tagLayout.setVisibility(View.GONE);
		}
		
		holder.deleteButton.setOnClickListener(new DeleteClickListener(MemberListAdapter.this, holder, position));
		holder.addButton.setOnClickListener(new MemberAddClickListener(MemberListAdapter.this, holder, position));
		holder.infoLayout.setOnClickListener(new MemberInfoClickListener(MemberListAdapter.this, holder, position));
	}

	@Override
	public final int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	/**
	 * Only the first index per group name is kept, so a group gets a single header only when its
	 * rows are adjacent. A null group name is a valid HashMap key. Call this after the items list
	 * changes and before notifyDataSetChanged.
	 */
	public final void rebuildIndex() {
		indexMap.clear();
		for (int i = 0; i < items.size(); i++) {
			if (!indexMap.containsKey(items.get(i).getGroupName())) {
				indexMap.put(items.get(i).getGroupName(), i);
			}
		}
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

}
