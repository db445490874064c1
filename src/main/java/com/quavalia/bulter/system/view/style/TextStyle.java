/*
 * Text settings that default to white text and gravity 17, the value of Gravity.CENTER.
 */
package com.quavalia.bulter.system.view.style;

import android.graphics.Color;

public final class TextStyle {
	
	/**
	 * These initializers run first, but the private constructor always overwrites both fields.
	 */
	public int textColor = -1;
	public int textGravity = 17;
	
	public TextStyle() {
		this(17, Color.parseColor("#FFFFFF"));
	}
	
	private TextStyle(int textGravity, int textColor) {
		this.textGravity = textGravity;
		this.textColor = textColor;
	}
}
