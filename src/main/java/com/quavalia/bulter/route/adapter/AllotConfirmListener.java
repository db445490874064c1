/*
 * Confirms the card number typed for one group. A blank or already used number gets a toast and
 * the dialog stays open. Otherwise the number is assigned and its save queued, the group is
 * dropped from the list, and the activity's counts and card list are refreshed.
 */
package com.quavalia.bulter.route.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.AllotRoomCardActivity;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.widgets.PopupDialog;

import common.AppUtils;

final class AllotConfirmListener implements View.OnClickListener {

	private PopupDialog dialog;
	private AllotCardAdapter adapter;
	private EditText input;
	private int position;

	AllotConfirmListener(AllotCardAdapter adapter, EditText inputEdit, int position, PopupDialog dialog) {
		this.adapter = adapter;
		this.input = inputEdit;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Whitespace is trimmed, so " 1203 " is stored as "1203" and input of only spaces counts
		// as empty.
		String inputText = input.getText().toString().trim();
		if (TextUtils.isEmpty(inputText)) {
			AppUtils.showToast(adapter.context, adapter.context.getString(R.string.text_empty_card_number));
		} else if (((AllotRoomCardActivity) adapter.context).hasCard(inputText)) {
			AppUtils.showToast(adapter.context, adapter.context.getString(R.string.text_card_exist));
		} else {
			adapter.items.get(position).setRoomNum(inputText);
			// The task holds the GroupBean itself, so removing it from the list next does not
			// change what is saved.
			TaskExecutor.execute(new AllotSaveTask(adapter, adapter.items.get(position)));
			adapter.items.remove(position);
			adapter.notifyDataSetChanged();
			((AllotRoomCardActivity) adapter.context).updateCounts(adapter.items.size(), 0, 1);
			((AllotRoomCardActivity) adapter.context).resetCardList();
			AppUtils.toggleSoftInput(v, false);
			dialog.dismiss();
		}
	}

}
