/*
 * Hides the owner's add bar while the last rows of the list, footers included, are on screen, and
 * shows it otherwise. For example, with 12 rows in all and 5 visible, first visible 7 hides it.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;
import android.widget.AbsListView;

final class AddBarScrollListener implements AbsListView.OnScrollListener {

	private AccountListView owner;

	AddBarScrollListener(AccountListView owner) {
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
