package com.quavalia.bulter.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;

/**
 * Confirms the pick: returns the members selected on the "all" page to the SMS editor under
 * comm_select_key and closes the screen.
 */
final class NoteRightClickListener implements View.OnClickListener {
	private SendNoteActivity activity;

	NoteRightClickListener(SendNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable(activity.getString(R.string.comm_select_key), activity.listAll.getSelectedMembers());
		intent.putExtras(bundle);
		activity.setResult(SendNoteActivity.RESULT_OK, intent);
		activity.finish();
	}
}
