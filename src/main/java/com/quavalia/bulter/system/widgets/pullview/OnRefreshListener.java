package com.quavalia.bulter.system.widgets.pullview;

/**
 * Pull-down refresh and load-more callbacks of PullToRefreshListView.
 */
public interface OnRefreshListener {

	/**
	 * Called when the list is pulled down and released to refresh.
	 */
	void onPullToDownRefresh();

	/**
	 * Called when the list asks for more data (last row reached or footer tapped).
	 */
	void onPullToUpRefresh();
}
