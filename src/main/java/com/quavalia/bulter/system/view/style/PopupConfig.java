/*
 * Display settings for a popup, with every default assigned in the constructor.
 */
package com.quavalia.bulter.system.view.style;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;

public final class PopupConfig {
	
	public int backgroundColor;
	public boolean dismissOnTouch;
	public boolean visible;
	public int iconResId;
	public String message;
	public String title;
	public Animation animation;
	public View.OnClickListener clickListener;
	public int gravity;
	
	public PopupConfig() {
		this.backgroundColor = -1;
		this.dismissOnTouch = false;
		Color.parseColor("#FFFFFF");
		// The popup fades in from fully transparent to opaque over one second with a bouncing
		// curve.
		this.animation = new AlphaAnimation(0.0F, 1.0F);
		this.animation.setDuration(1000L);
		// fillAfter keeps the popup opaque after the animation ends instead of snapping back to
		// transparent.
		this.animation.setFillAfter(true);
		this.animation.setInterpolator(new BounceInterpolator());
		this.message = "";
		this.title = "";
		this.iconResId = -1;
		this.visible = true;
		// 17 equals Gravity.CENTER, which is CENTER_VERTICAL (16) combined with CENTER_HORIZONTAL
		// (1).
		this.gravity = 17;
	
	}
}
