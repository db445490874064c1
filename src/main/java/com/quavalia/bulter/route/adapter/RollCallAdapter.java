/*
 * Lists roll-call members in a ListView with a group header on the first row of each group name,
 * an icon chosen by getMemberDept and a colored status label per row. Tapping the status opens a
 * shared popup through ItemMoreClickListener, whose buttons pass a new status to
 * UpdateRollCallTask via PopupClickListener; tapping the row opens the member's detail screen. The
 * members list, popup, selectedPosition, mode and handler are package-level state those helpers
 * read and write. Group names come from updateLetters and the header index from refreshIndex, so
 * after data changes updateLetters must run before refreshIndex for headers to match.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import common.AppUtils;
import com.quavalia.bulter.route.bean.MemberBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class RollCallAdapter extends BaseAdapter
{
	/**
	 * Chooses what updateLetters groups by: 0 the member code's initial letter, 1 the full
	 * emergency contact, 2 relation note plus relation id; any other value leaves group names as
	 * they are.
	 */
	public int				checkedMode	= 0;

	/**
	 * Group name to position of its first row; getView shows a header only on that row, and the
	 * map is stale until buildIndex runs again.
	 */
	private HashMap<String, Integer>	indexMap	= new HashMap<String, Integer>();

	/**
	 * When not 0, UpdateRollCallTask removes the updated member from the list; the value is also
	 * sent as the handler message's arg2.
	 */
	int						mode		= -1;

	private Bitmap			offIcon		= null;

	private Bitmap			onIcon		= null;

	public PopupWindow		popup;

	View					popupView;

	/**
	 * -1 means no row selected; set when a status label is tapped and reset by UpdateRollCallTask.
	 */
	public int				selectedPosition	= -1;

	Context					context;

	ArrayList<MemberBean>	members;

	/**
	 * Receives UpdateRollCallTask's message with what set to 1 after a status write.
	 */
	Handler					handler;

	public RollCallAdapter(Context context, ListView listView, ArrayList<MemberBean> members, Handler handler, int mode)
	{
		super();
		this.context = context;
		this.members = members;
		this.handler = handler;
		this.mode = mode;
		// Both icons are decoded once here and shared by every row.
		onIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.image_icon_sex_man);
		offIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.image_icon_sex_woman);
		// Inflated once; each status tap wraps this same view in a new PopupWindow.
		popupView = LayoutInflater.from(context).inflate(R.layout.popup_roll_call_status, null);
		buildIndex();
	}

	// Remembers the first position of every group name
	private void buildIndex()
	{
		// Cleared first so group names no longer present leave no stale entries.
		indexMap.clear();
		int i = 0;
		while (i < members.size())
		{
			// Only the first occurrence is kept, e.g. names A, A, B map A to 0 and B to 2; a name
			// that reappears after another group gets no header on the later run.
			if (!indexMap.containsKey(members.get(i).getGroupName()))
				indexMap.put(members.get(i).getGroupName(), i);
			i += 1;
		}
	}

	@Override
	public final int getCount()
	{
		return members.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return members.get(position);
	}

	/**
	 * Returns the live map, so it reflects later rebuilds and any changes a caller makes.
	 */
	public final HashMap<String, Integer> getIndexMap()
	{
		return indexMap;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		boolean isGroupHeader = false;
		RollCallViewHolder oFlagView;
		// Lookups by id happen only for a new row; recycled rows get their holder back from the
		// tag.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_roll_call, null);
			oFlagView = new RollCallViewHolder(this);
			oFlagView.nameView = (TextView) convertView.findViewById(R.id.item_rollcall_txt_headchar);
			oFlagView.phoneView = (TextView) convertView.findViewById(R.id.item_rollcall_txt_name);
			oFlagView.roomView = (TextView) convertView.findViewById(R.id.item_rollcall_txt_travel);
			oFlagView.avatarView = (ImageView) convertView.findViewById(R.id.item_rollcall_img_sex);
			convertView.findViewById(R.id.item_rollcall_view_item);
			oFlagView.rootLayout = (RelativeLayout) convertView.findViewById(R.id.relative_headchar);
			oFlagView.statusLayout = (RelativeLayout) convertView.findViewById(R.id.item_rollcall_relative_status);
			oFlagView.statusView = (TextView) convertView.findViewById(R.id.item_rollcall_txt_status);
			convertView.setTag(oFlagView);
		}
		else
		{
			oFlagView = (RollCallViewHolder) convertView.getTag();
		}

		// Every property is set on each bind because a recycled row still carries the previous
		// member's state.
		oFlagView.statusLayout.setVisibility(View.VISIBLE);
		oFlagView.phoneView.setText(members.get(position).getMemberCode());
		oFlagView.roomView.setText(members.get(position).getEmergencyContact());
		// "1" shows onIcon; "0" and any other value show offIcon.
		if ("1".equals(members.get(position).getMemberDept())) {
			oFlagView.avatarView.setVisibility(View.VISIBLE);
			oFlagView.avatarView.setImageBitmap(this.onIcon);
		}
		else {
			if ("0".equals(members.get(position).getMemberDept())) {
				oFlagView.avatarView.setVisibility(View.VISIBLE);
				oFlagView.avatarView.setImageBitmap(this.offIcon);
			}
			else {
				oFlagView.avatarView.setImageBitmap(this.offIcon);
				oFlagView.avatarView.setVisibility(View.VISIBLE);
			}
		}

		// roomView is always hidden, even though its text is set above.
		oFlagView.roomView.setVisibility(View.GONE);
		// Status "0" shows red absent, "1" blue on arrival, and every other value, "2" included,
		// gray not arrived.
		if (members.get(position).getMemberCity().equals("0")) {
			oFlagView.statusView.setBackgroundResource(R.mipmap.btn_red);
			oFlagView.statusView.setTextColor(context.getResources().getColor(R.color.font_red));
			oFlagView.statusView.setText(context.getString(R.string.activity_rollcall_absent));
		}
		else {
			if (members.get(position).getMemberCity().equals("1")) {
				oFlagView.statusView.setBackgroundResource(R.mipmap.btn_blue);
				oFlagView.statusView.setTextColor(context.getResources().getColor(R.color.background_title));
				oFlagView.statusView.setText(context.getString(R.string.activity_rollcall_onarrival));
			}
			else {
				if (!members.get(position).getMemberCity().equals("2")) {
					members.get(position).getMemberCity().equals("-1");
				}

				oFlagView.statusView.setBackgroundResource(R.mipmap.btn_gray);
				oFlagView.statusView.setTextColor(context.getResources().getColor(R.color.font_grey));
				oFlagView.statusView.setText(context.getString(R.string.activity_rollcall_noarrival));
			}
		}

		String s = members.get(position).getGroupName();
		// Header only where this row is its group's first, e.g. with A at 0 and B at 2, row 2
		// shows B and row 1 shows none.
		if ((this.indexMap.containsKey(s)) && (this.indexMap.get(s).intValue() == position)) {
			isGroupHeader = true;
		}

		if (isGroupHeader) {
			oFlagView.rootLayout.setVisibility(View.VISIBLE);
			oFlagView.nameView.setVisibility(View.VISIBLE);
			oFlagView.nameView.setText(members.get(position).getGroupName());
		}
		else {
			oFlagView.rootLayout.setVisibility(View.GONE);
			oFlagView.nameView.setVisibility(View.GONE);
		}

		// New listeners on every bind so each carries the current position and holder.
		oFlagView.statusLayout.setOnClickListener(new ItemMoreClickListener(this, oFlagView, position));
		convertView.setOnClickListener(new OpenMemberInfoListener(this, position));
		return convertView;
	}

	public final void refreshIndex()
	{
		buildIndex();
	}

	public final void updateLetters()
	{
		switch (checkedMode)
		{
		case 0:
			for (MemberBean member : members)
			{
				// The idCardNumber field is reused to hold the uppercased pinyin initials of the
				// grouping text.
				member.setIdCardNumber(AppUtils.getPinyinInitials(member.getMemberCode()).toUpperCase());
				String s = AppUtils.getPinyin(member.getMemberCode()).toUpperCase();
				// Members whose initials are empty go under "#".
				if (TextUtils.isEmpty(member.getIdCardNumber())) member.setGroupName("#");
				else
				{
					// Only the first initial counts: a letter A to Z becomes the group, e.g.
					// initials "ZS" give group "Z"; digits or symbols give "#".
					char target = member.getIdCardNumber().charAt(0);
					// 分组索引依据
					if ((target >= 'A') && (target <= 'Z'))
						s = String.valueOf(target);
					else
						s = "#";
					member.setGroupName(s);
				}
			}
			break;
		case 1:
			for (MemberBean member : members)
			{
				// Groups by the whole emergency contact text, so each distinct contact that starts
				// with a letter forms its own group.
				member.setIdCardNumber(AppUtils.getPinyinInitials(member.getEmergencyContact()).toUpperCase());
				String s = AppUtils.getPinyin(member.getEmergencyContact()).toUpperCase();
				if (TextUtils.isEmpty(member.getIdCardNumber())) member.setGroupName("#");
				else
				{
					char target = member.getIdCardNumber().charAt(0);
					// 分组索引依据
					if ((target >= 'A') && (target <= 'Z'))
						member.setGroupName(member.getEmergencyContact());
					else
						member.setGroupName("#");
				}
			}
			break;
		case 2:
			for (MemberBean member : members)
			{
				// Groups by relation note joined with relation id, so one note with two different
				// ids yields two groups.
				member.setIdCardNumber(AppUtils.getPinyinInitials(member.getRelationNote()).toUpperCase());
				String s = AppUtils.getPinyin(member.getRelationNote()).toUpperCase();
				if (TextUtils.isEmpty(member.getIdCardNumber()))
					member.setGroupName("#");
				else
				{
					char target = member.getIdCardNumber().charAt(0);
					// 分组索引依据
					if ((target >= 'A') && (target <= 'Z'))
						member.setGroupName(member.getRelationNote() + member.getRelationId());
					else
						member.setGroupName("#");
				}
			}
			break;
		default:
			break;
		}
	}
}
