package com.quavalia.bulter.route.rollcall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.RouteInfoActivity;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

/**
 * Opens the details of a route in state "2", "3" or "4". Any other state asks the user to import
 * the route first.
 */
final class RouteItemClickListener implements AdapterView.OnItemClickListener {

	final RouteListFragment fragment;

	RouteItemClickListener(RouteListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 
	 * <h3>Description</h3> ListView的Item点击事件函数
	 * 
	 * <h3>Parameters</h3>
	 * 
	 * @param parent
	 *            参数 (这个AdapterView即为对应的ListView容器)
	 * @param view
	 *            参数 (被点击的View对象, 其来自由adapter提供的View)
	 * @param position
	 *            参数 (当前View位于ListView里的位置)
	 * @param id
	 *            参数 (当前View对应的列表项)
	 * 
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes fragment.routes directly. TextUtils.equals treats a null state as
		// unequal, so a null state leads to the import dialog.
		if (TextUtils.equals(fragment.routes.get(position).getState(), "4")
				|| TextUtils.equals(fragment.routes.get(position).getState(), "2")
				|| TextUtils.equals(fragment.routes.get(position).getState(), "3")) {
			Bundle bundle = new Bundle();
			// The receiver must read these values back with the same resource keys. The report id
			// goes under bills_mark and the guide company id under bills_type_key.
			bundle.putString(fragment.getString(R.string.route_id_key), fragment.routes.get(position).getRouteId());
			bundle.putString(fragment.getString(R.string.bills_mark), fragment.routes.get(position).getReportId());
			bundle.putString(fragment.getString(R.string.bills_type_key), fragment.routes.get(position).getGuideCompanyId());
			LogUtils.debug("reportid" + fragment.routes.get(position).getReportId());
			AppUtils.startActivity(fragment.context, RouteInfoActivity.class, bundle);
		} else {
			// 弹出对话框显示信息
			AppUtils.showConfirmDialog(fragment.context,
					fragment.getString(R.string.switch_schedule),
					fragment.getString(R.string.import_schedule),
					fragment.getString(R.string.cancel),
					fragment.getString(R.string.to_import),
					new ImportConfirmListener(this, position));
		}
	}

}
