/*
 * Click listener that does nothing. Fixed driver rows use it to consume taps.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

/**
 * 
 * Description: 空方法点击事件
 * 
 * 
 */
final class NoOpClickListener implements View.OnClickListener {

	/**
	 * The adapter argument is not used.
	 */
	NoOpClickListener(DriverSwipeAdapter adapter) {
	}

	@Override
	public void onClick(View v) {
	}

}
