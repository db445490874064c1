/*
 * Opens a card-number dialog for one group and wires its cancel and confirm buttons. The confirm
 * handler gets the input field and the position captured at bind time, so it can update that
 * group.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class AllotInputOpenListener implements View.OnClickListener {

	private AllotCardAdapter adapter;
	private int position;

	AllotInputOpenListener(AllotCardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Every click builds a new dialog and new listeners, so nothing is shared between
		// openings.
		PopupDialog dialog = new PopupDialog(adapter.context);
		View inputView = View.inflate(adapter.context, R.layout.dialog_allot_input, null);
		dialog.setDialogView(inputView, true);
		dialog.show();

		Button cancelButton = (Button) inputView.findViewById(R.id.btn_cancel);
		Button confirmButton = (Button) inputView.findViewById(R.id.btn_confirm);
		EditText inputEdit = (EditText) inputView.findViewById(R.id.et_input);

		cancelButton.setOnClickListener(new AllotCancelListener(adapter, dialog));

		confirmButton.setOnClickListener(new AllotConfirmListener(adapter, inputEdit, position, dialog));
	}

}
