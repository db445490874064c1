/*
 * Overlay settings that default to outside-touch dismissal, a semi-transparent black mask and
 * animation style 1.
 */
package com.quavalia.bulter.system.view.style;

import android.graphics.Color;

public final class OverlayConfig {
	
	public int animationStyle;
	public int maskColor;
	public boolean outsideDismiss = true;
	
	public OverlayConfig() {
		this(true, Color.parseColor("#55000000"), 1);
	}
	
	private OverlayConfig(boolean outsideDismiss, int maskColor, int animationStyle) {
		this.maskColor = maskColor;
		this.animationStyle = animationStyle;
	}
}
