/*
 * Forwards a row tap to WheelView.setCurrentItem, which checks the row, scrolls to it and notifies
 * listeners only if the position differs from the current one.
 */
package com.quavalia.bulter.system.view.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Makes the tapped row the wheel's current item.
 */
final class WheelItemClickListener implements AdapterView.OnItemClickListener {

	private WheelView wheelView;

	WheelItemClickListener(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		wheelView.setCurrentItem(position);
	}
}
