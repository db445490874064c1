/*
 * ListView adapter for members grouped by name. Only the first row of each group shows the group
 * header, and each row can be toggled into a selection map. getView compares each row's position
 * with the index built by rebuildIndex, so that index must be rebuilt whenever members changes, or
 * headers land on the wrong rows. saveSelection stamps the selected members and hands them to
 * ListSaveTask.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.executor.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.AppUtils;

public final class CheckableListAdapter extends BaseAdapter {

	private Context context;
	List<MemberBean> members;
	/**
	 * Selected members keyed by string; its size is the selected count and its values are what
	 * saveSelection writes.
	 */
	Map<String, MemberBean> selectedMap;
	/**
	 * Maps each group name to the index of its first row in members.
	 */
	public HashMap<String, Integer> firstIndexMap = new HashMap<String, Integer>();

	public CheckableListAdapter(Context context, List<MemberBean> members) {
		this.context = context;
		this.members = members;
		selectedMap = new HashMap<String, MemberBean>();
		rebuildIndex();
	}

	public int getSelectedCount() {
		return selectedMap.size();
	}

	public void saveSelection(String remark, String selectStatus) {
		ArrayList<MemberBean> updateMember = new ArrayList<MemberBean>();
		for (Map.Entry<String, MemberBean> entry : selectedMap.entrySet()) {
			// Each selected member is changed in place before being collected for the save task.
			entry.getValue().setSelectStatus(selectStatus);
			entry.getValue().setRemark(remark);
			updateMember.add(entry.getValue());
		}
		LogUtils.debug("updateMember" + updateMember.toString());
		TaskExecutor.execute(new ListSaveTask(this, updateMember));
	}

	/**
	 * Rebuilds the index of the first row of each group.
	 */
	public void rebuildIndex() {
		// Example: groups A, A, B give A to 0 and B to 2; only the first occurrence is kept
		// because later ones fail containsKey.
		firstIndexMap.clear();
		for (int i = 0; i < members.size(); i++) {
			if (!firstIndexMap.containsKey(members.get(i).getGroupName())) {
				firstIndexMap.put(members.get(i).getGroupName(), i);
			}
		}
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		RouteRowHolder holder;

		// Row views are built once per recycled convertView and cached in its tag. Every field
		// below is then set on every call, so stale values from a previous row never show.
		if (convertView == null) {
			holder = new RouteRowHolder();
			convertView = View.inflate(context, R.layout.item_route_name, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
			holder.detailView = (TextView) convertView.findViewById(R.id.tv_description);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.layout_row);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
			holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.layout_action);
			convertView.setTag(holder);
		} else {
			holder = (RouteRowHolder) convertView.getTag();
		}
		if (AppUtils.isEmpty(members.get(position).getPostcode()) && AppUtils.isEmpty(members.get(position).getEmergencyPhone())) {
			// The detail line is hidden only when both postcode and emergency phone are empty.
			holder.detailView.setVisibility(View.GONE);
		} else {
			holder.detailView.setVisibility(View.VISIBLE);
		}
		if (AppUtils.isEmpty(members.get(position).getMemberCountry())) {
			holder.statusView.setVisibility(View.GONE);
		} else {
			holder.statusView.setVisibility(View.VISIBLE);
		}
		holder.timeView.setText(members.get(position).getMemberCode().trim());
		holder.statusView.setText(members.get(position).getMemberCountry());
		// setText replaces the text before the emergency suffix is appended, so a recycled row
		// never keeps an earlier suffix.
		holder.detailView.setText(members.get(position).getPostcode());
		if (!AppUtils.isEmpty(members.get(position).getEmergencyPhone())) {
			holder.detailView.append(String.format(context.getString(R.string.text_route_emergency_append),
					members.get(position).getEmergencyPhone()));
		}
		// A department of 1 gets the child icon and any other number the student icon; a
		// non-numeric value throws NumberFormatException.
		if (Integer.valueOf(members.get(position).getMemberDept()) == 1) {
			holder.iconView.setImageResource(R.drawable.ic_is_child);
		} else {
			holder.iconView.setImageResource(R.drawable.ic_is_student);
		}

		String currentGroup = members.get(position).getGroupName();
		// True only for the row whose position is stored for its group, which then shows the
		// header.
		boolean isFirstRow = firstIndexMap.containsKey(currentGroup)
				&& firstIndexMap.get(currentGroup) == position ? true : false;

		if (isFirstRow) {
			holder.rowLayout.setVisibility(View.VISIBLE);
			holder.nameView.setText(members.get(position).getGroupName());
		} else {
			holder.rowLayout.setVisibility(View.GONE);
		}
		// The check box only reflects isChecked; taps go through actionLayout's
		// SelectToggleListener.
		holder.checkBox.setClickable(false);
		if (members.get(position).isChecked()) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		holder.actionLayout.setOnClickListener(new SelectToggleListener(this, holder, position));
		// Members with a non-zero select status keep the listener but are disabled and dimmed to
		// 30% opacity.
		if (Integer.parseInt(members.get(position).getSelectStatus()) != 0) {
			holder.actionLayout.setEnabled(false);
			holder.actionLayout.setAlpha(0.3f);
		} else {
			holder.actionLayout.setEnabled(true);
			holder.actionLayout.setAlpha(1.0f);
		}
		return convertView;
	}
}
