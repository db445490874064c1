/*
 * Receives showInput's confirm click together with its three EditText fields, so it can read their
 * text.
 */
package com.quavalia.bulter.system.widgets;

import android.widget.EditText;

public interface OnInputConfirmListener {

	public void onInputConfirmed(PopupDialog dialog,EditText firstInput,EditText secondInput,EditText thirdInput);
	
}
