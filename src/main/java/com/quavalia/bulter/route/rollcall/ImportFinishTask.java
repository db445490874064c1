/*
 * Last step of an import, posted with a delay by RouteListImportTask: it refreshes the list,
 * closes the loading and adapter dialogs, and finishes the hosting SelectRouteActivity.
 */
package com.quavalia.bulter.route.rollcall;

import com.quavalia.bulter.route.activity.SelectRouteActivity;

final class ImportFinishTask implements Runnable {

	private RouteListImportTask task;
	ImportFinishTask(RouteListImportTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// 刷新数据
		task.fragment.adapter.notifyDataSetChanged();
		// 取消加载对话框
		task.fragment.loadingDialog.dismiss();
		// 关闭对话框
		task.fragment.adapter.dismissDialog();
		// 关闭此界面
		((SelectRouteActivity) task.fragment.context).finish();
	}
}
