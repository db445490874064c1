/*
 * Member selection list for one visitor group. The constructor seeds selectedMap from the group's
 * current members and builds a first-row-per-group index that decides section headers. getView
 * binds each row, locks or unlocks it by the group the member already belongs to, and installs
 * CheckItemClickListener to toggle selection. submissionSelected stamps chosen members with this
 * group's name and id, collects them in selectedList, and hands off to SaveSelectionRunnable.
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
import com.quavalia.bulter.route.bean.VisitorGroupBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.util.LogUtils;
import common.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: RouteDriverAdapter
 * @Description: 成员选择列表适配器
 * 
 */
public final class RouteDriverAdapter extends BaseAdapter {
	Context context;
	/**
	 * 数据源
	 */
	List<MemberBean> drivers;

	/**
	 * The group being edited; its id and name are written onto the selected members.
	 */
	VisitorGroupBean routeInfo;

	/**
	 * 已选择的成员
	 */
	Map<String, MemberBean> selectedMap;
	/**
	 * Filled only by submissionSelected and read by SaveSelectionRunnable.
	 */
	ArrayList<MemberBean> selectedList;

	/**
	 * 记录索引信息
	 */
	public HashMap<String, Integer> driverIndexMap = new HashMap<String, Integer>();

	/**
	 * The group id as an int, compared with each member's selectStatus in getView.
	 */
	private int selectedId;

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param beanList
	 *            --数据源
	 * @param routeInfo
	 */
	public RouteDriverAdapter(Context context, List<MemberBean> beanList,
			VisitorGroupBean routeInfo) {
		super();
		this.context = context;
		this.drivers = beanList;
		this.routeInfo = routeInfo;
		// getGroupId must be a numeric string, or parseInt throws here.
		this.selectedId = Integer.parseInt(routeInfo.getGroupId());
		selectedMap = new HashMap<String, MemberBean>();
		selectedList = new ArrayList<MemberBean>();
		for (MemberBean bean : routeInfo.getBeanList()) {
			// Keyed by phone, so two members sharing a number collapse into one entry.
			selectedMap.put(bean.getMemberPhone(), bean);
		}
		LogUtils.debug("*******=" + selectedMap.size());
		// The index must exist before the first getView, since header visibility reads it.
		buildIndex();
	}

	/**
	 * 提交已选择的成员
	 */
	public final void submissionSelected() {
		ArrayList<MemberBean> visitorList = selectedList;
		for (Map.Entry<String, MemberBean> entry : selectedMap.entrySet()) {
			// Each selected entry gets this group's name as remark and its id as select status
			// before being collected.
			entry.getValue().setRemark(routeInfo.getGroupName());
			entry.getValue().setSelectStatus(routeInfo.getGroupId());
			visitorList.add(entry.getValue());
		}

		// Saving and closing the screen happen in SaveSelectionRunnable, run through TaskExecutor.
		TaskExecutor.execute(new SaveSelectionRunnable(this));
	}

	/**
	 * 
	 * @MethodName: buildIndex
	 * @Description: 生成索引
	 */
	public final void buildIndex() {
		// Cleared first so the index can be rebuilt after drivers changes.
		driverIndexMap.clear();
		for (int m = 0; m < drivers.size(); m++) {
			// Keeps the first index of each group name. For groups [A, A, B] the map is {A=0,
			// B=2}, so headers show at rows 0 and 2. A later, separate run of A rows gets no
			// header.
			if (!driverIndexMap.containsKey(drivers.get(m).getGroupName())) {
				driverIndexMap.put(drivers.get(m).getGroupName(), m);
			}
		}
	}

	@Override
	public final int getCount() {
		return drivers.size();
	}

	@Override
	public final Object getItem(int position) {
		return drivers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View contentView,
			ViewGroup parent) {
		ViewHolder holder = null;
		// Views are looked up once per inflated row and reused through the view's tag.
		if (contentView == null) {
			holder = new ViewHolder();
			contentView = View.inflate(context,
					R.layout.item_adapter_driver_appending_layout, null);
			holder.titleView = (TextView) contentView
					.findViewById(R.id.adapter_visitor_selection_title_textview);
			holder.nameView = (TextView) contentView
					.findViewById(R.id.adapter_visitor_selection_name_textview);
			holder.phoneView = (TextView) contentView
					.findViewById(R.id.adapter_visitor_selection_phone_textview);
			holder.plateView = (TextView) contentView
					.findViewById(R.id.adapter_visitor_selection_plate_textview);
			holder.statusIcon = (ImageView) contentView
					.findViewById(R.id.adapter_visitor_selection_status_imageview);
			holder.titleLayout = (RelativeLayout) contentView
					.findViewById(R.id.adapter_visitor_selection_title_layout);
			holder.checkBox = (CheckBox) contentView
					.findViewById(R.id.adapter_visitor_selection_status_checkbox);
			holder.rowLayout = (RelativeLayout) contentView
					.findViewById(R.id.adapter_visitor_selection_row_layout);

			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}

		// The extra line is hidden only when both the postcode and the emergency phone are empty.
		if (AppUtils.isEmpty(drivers.get(position).getPostcode()) && AppUtils.isEmpty(drivers.get(position).getEmergencyPhone()))
			holder.plateView.setVisibility(View.GONE);
		else
			holder.plateView.setVisibility(View.VISIBLE);

		if (AppUtils.isEmpty(drivers.get(position).getMemberCountry()))
			holder.phoneView.setVisibility(View.GONE);
		else
			holder.phoneView.setVisibility(View.VISIBLE);

		holder.nameView.setText(drivers.get(position).getMemberCode().trim());

		holder.phoneView.setText(drivers.get(position).getMemberCountry());

		holder.plateView.setText(drivers.get(position).getPostcode());
		if (!AppUtils.isEmpty(drivers.get(position).getEmergencyPhone())) {
			// The emergency phone is appended after the postcode through the format resource.
			holder.plateView.append(String.format(
					context.getString(R.string.route_visitor_emergency_marker),
					drivers.get(position).getEmergencyPhone()));
		}

		// getMemberDept must parse as an integer. A value of 1 selects the signed icon; any other
		// value selects the unsigned one.
		if (Integer.valueOf(drivers.get(position).getMemberDept()) == 1)
			holder.statusIcon.setImageResource(R.drawable.person_icon_signed);
		else
			holder.statusIcon.setImageResource(R.drawable.person_icon_unsigned);

		String companyTitle = drivers.get(position).getGroupName();
		// A header shows only on the row whose index is stored for its group name.
		boolean shouldShow = driverIndexMap.containsKey(companyTitle)
				&& (driverIndexMap.get(companyTitle) == position);

		if (shouldShow) {
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.titleView.setText(drivers.get(position).getGroupName());
		} else {
			holder.titleLayout.setVisibility(View.GONE);
		}
		// The checkbox ignores direct taps. The whole row handles clicks so the model flag and
		// selectedMap change together.
		holder.checkBox.setClickable(false);
		if (drivers.get(position).isChecked()) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		// A new listener on each bind captures the current position, since rows are recycled.
		holder.rowLayout.setOnClickListener(new CheckItemClickListener(this,
				holder, position));

		// The final checked state comes from selectStatus and overrides the isChecked result set
		// above. A status equal to this group's id means checked. Any other non-zero id belongs to
		// another group, so the row is disabled and dimmed to 0.3. Zero means free and unchecked.
		// With selectedId 5, status 5 is checked, 3 is dimmed and 0 is open.
		if (Integer.parseInt(drivers.get(position).getSelectStatus()) == selectedId) {
			drivers.get(position).setChecked(true);
			holder.rowLayout.setEnabled(true);
			holder.rowLayout.setAlpha(1.0f);
			holder.checkBox.setChecked(true);
		} else if (Integer.parseInt(drivers.get(position).getSelectStatus()) != 0) {
			drivers.get(position).setChecked(false);
			holder.rowLayout.setEnabled(false);
			holder.checkBox.setChecked(false);
			holder.rowLayout.setAlpha(0.3f);
		} else {
			holder.rowLayout.setEnabled(true);
			holder.rowLayout.setAlpha(1.0f);
			drivers.get(position).setChecked(false);
			holder.checkBox.setChecked(false);
		}

		return contentView;
	}

}
