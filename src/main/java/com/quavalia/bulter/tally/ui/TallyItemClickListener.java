package com.quavalia.bulter.tally.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener for tally rows; clicks are ignored.
 */
final class TallyItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Creates the click listener for a tally list owner.
	 *
	 * @param owner fragment that owns the list
	 */
	TallyItemClickListener(TallyListFragment owner) {
		// nothing to do
	}

	/**
	 * Ignores the click.
	 *
	 * @param adapterView list view that received the click
	 * @param view clicked row view
	 * @param position row position
	 * @param id row id
	 */
	@Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// nothing to do
	}
}
