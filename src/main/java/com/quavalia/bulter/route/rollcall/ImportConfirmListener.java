/*
 * Runs when the import button of a route item's confirm dialog is pressed. It shows the fragment's
 * loading dialog with an importing title, starts RouteDetailTask for the position captured at
 * construction, then dismisses the confirm dialog.
 */
package com.quavalia.bulter.route.rollcall;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ImportConfirmListener implements OnDialogItemClickListener {

	private RouteItemClickListener owner;
	private int position;
	
	ImportConfirmListener(RouteItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	/**
	 * 
	 * <h3>Description</h3> 点击了弹出的导入框中的导入按钮时调用
	 * 
	 * <h3>Parameters</h3>
	 * @param dialog 弹框本身
	 * @param which 点击的是那一栏
	 * @param data 传递的自定义参数
	 * 
	 */
	@Override
	public void onItemClicked(PopupDialog dialog, int which, Object data) {
		owner.fragment.loadingDialog.show();
		owner.fragment.loadingDialog.showCancelButton(false)
				.showContentText(false).setTitleText("导入中...");
		// 开启子线程请求数据
		new RouteDetailTask(owner.fragment, position);
		dialog.dismiss();
	}

}
