/*
 * Hides the view's floating add button once the list is scrolled to its end, where the footer add
 * button sits, and shows it everywhere else. Footers count as rows in this test.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;
import android.widget.AbsListView;

final class SceneriesScrollListener implements AbsListView.OnScrollListener {
	private SceneriesListView view;

	SceneriesScrollListener(SceneriesListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The end is reached when the first visible row equals total minus visible, so with 10
		// rows and 4 visible it is reached at row 6.
		if (firstVisibleItem == totalItemCount - visibleItemCount) {
			this.view.addButton.setVisibility(View.GONE);
		} else {
			this.view.addButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
