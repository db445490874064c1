package com.quavalia.bulter.system.view.widget;

/**
 * Told when a wheel's current item changes; position is the new current item.
 */
public interface WheelChangedListener {

	void onWheelChanged(WheelView wheel, int position);
}
