package com.quavalia.bulter.system.widgets.pullview;

import android.view.View;

/**
 * A tap on the footer loads more.
 */
final class PullFooterClickListener implements View.OnClickListener {

	private PullToRefreshListView listView;

	PullFooterClickListener(PullToRefreshListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		listView.loadMore();
	}
}
