/*
 * Dialog content with a key field, a value field, and cancel and confirm buttons. Its
 * package-private fields are read by CancelClickListener, which hides the keyboard and dismisses
 * the PopupDialog. They are also read by ConfirmClickListener, which sends both texts to the
 * InputListener.
 */
package com.quavalia.bulter.route.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.listener.InputListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * 键值对输入框
 */
public final class KeyValueInputView extends LinearLayout {

	Context context;
	PopupDialog dialog;
	InputListener listener;

	EditText keyEdit, valueEdit;
	private Button cancelButton, confirmButton;

	public KeyValueInputView(Context context, PopupDialog dialog) {
		super(context);
		this.context = context;
		this.dialog = dialog;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		View view = LayoutInflater.from(this.context).inflate(R.layout.public_key_value_input, null);
		addView(view, params);

		keyEdit = (EditText) findViewById(R.id.key_edit);
		valueEdit = (EditText) findViewById(R.id.value_edit);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		confirmButton = (Button) findViewById(R.id.confirm_btn);

		cancelButton.setOnClickListener(new CancelClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	/**
	 * This must be set before confirm is tapped, because ConfirmClickListener calls the listener
	 * without a null check.
	 */
	public final void setListener(InputListener listener) {
		this.listener = listener;
	}
}
