/*
 * Confirm action of KeyValueInputView. It passes the raw key and value texts to the panel's
 * InputListener, untrimmed and unvalidated, and leaves the dialog open.
 */
package com.quavalia.bulter.route.view;

import android.view.View;

/**
 * 键值对输入确认事件
 */
final class ConfirmClickListener implements View.OnClickListener {

	private KeyValueInputView panel;

	ConfirmClickListener(KeyValueInputView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		this.panel.listener.onInput(this.panel.keyEdit.getText().toString(), this.panel.valueEdit.getText().toString());
	}
}
