package com.quavalia.bulter.system.activity;

import android.view.View;

/**
 * 内部类：主界面点击监听
 */
final class MainLogoutListener implements View.OnClickListener {
	/**
	 * @param mainActivity 主界面Activity
	 */
	MainLogoutListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// Every click calls MainActivity.startReloadTask, whichever view was clicked.
		MainActivity.startReloadTask(mainActivity);
	}

	/** 主界面Activity */
	private MainActivity mainActivity;
}
