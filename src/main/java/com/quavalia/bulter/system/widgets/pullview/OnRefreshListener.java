package com.quavalia.bulter.system.widgets.pullview;

/**
 * Pull-down refresh and load-more callbacks of PullToRefreshListView. Screens name the pair
 * differently, so every name has an empty default and the view calls each one; a screen
 * implements the pair it uses.
 */
public interface OnRefreshListener {

	default void onRefresh() {
	}

	default void onLoadMore() {
	}

	default void onPullDownRefresh() {
	}

	default void onPullUpRefresh() {
	}

	default void onPullToDownRefresh() {
	}

	default void onPullToUpRefresh() {
	}

	default void onPullDownToRefresh() {
	}

	default void onPullUpToRefresh() {
	}
}
