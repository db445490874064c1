/*
 * Opens DateSelectActivity for a result with request code 10, so its answer comes back to
 * OthersAddActivity's result handler under that code.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;
import android.view.View.OnClickListener;

import common.AppUtils;

/**
 * 
 * 其他服务标准类型页面时间选择
 *
 */
final class OpenDateSelectClickListener implements OnClickListener {
	
	private OthersAddActivity activity;

	OpenDateSelectClickListener(OthersAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.startForResult(activity, DateSelectActivity.class, 10);
	}

}
