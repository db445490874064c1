/*
 * Shows the hotel list's add bar unless the bottom of the list, footers included, is visible. With
 * 8 rows in all and 4 on screen, first visible 4 hides it.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;
import android.widget.AbsListView;

final class HotelsScrollListener implements AbsListView.OnScrollListener {

	private HotelsListView owner;

	HotelsScrollListener(HotelsListView owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == totalItemCount - visibleItemCount) {
			owner.addBar.setVisibility(View.GONE);
		} else {
			owner.addBar.setVisibility(View.VISIBLE);
		}
	}

}
