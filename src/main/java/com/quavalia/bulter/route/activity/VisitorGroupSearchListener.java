/*
 * Index-bar callback for the member list. onAction hides the hint. onActionWithValue shows the
 * value and, when memberAdapter.indexMap has it, scrolls memberList to the mapped position.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;

import com.quavalia.bulter.system.interf.ActionCallback;

final class VisitorGroupSearchListener implements ActionCallback {

	private VisitorGroupActivity activity;

	VisitorGroupSearchListener(VisitorGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.hintText.setVisibility(View.GONE);
	}

	@Override
	public void onActionWithValue(String params) {
		activity.hintText.setVisibility(View.VISIBLE);
		activity.hintText.setText(params);
		// For a key not in indexMap only the hint is shown and the list stays where it is.
		if (activity.memberAdapter.indexMap.containsKey(params)) {
			Integer position = activity.memberAdapter.indexMap.get(params);
			activity.memberList.setSelection(position);
		}
	}

}
