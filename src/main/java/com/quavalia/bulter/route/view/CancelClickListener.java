/*
 * Cancel action of KeyValueInputView. It hides the soft keyboard for the button's window and then
 * dismisses the panel's PopupDialog, without calling the InputListener.
 */
package com.quavalia.bulter.route.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键值对输入取消事件
 */
final class CancelClickListener implements View.OnClickListener {

	private KeyValueInputView panel;

	CancelClickListener(KeyValueInputView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager inputMethodManager = (InputMethodManager) this.panel.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		this.panel.dialog.dismiss();
	}
}
