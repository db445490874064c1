/*
 * Letter-index callback for AllotRoomView: onActionWithValue shows the chosen letter in letterHint
 * and jumps the guest list to the row that memberAdapter recorded for that letter, and onAction
 * hides the hint again.
 */
package com.quavalia.bulter.route.view;

import android.view.View;

import com.quavalia.bulter.system.interf.ActionCallback;

/**
 * 宾客分房字母更新回调
 */
final class AllotLetterListener implements ActionCallback {

	private AllotRoomView owner;
	
	AllotLetterListener(AllotRoomView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAction() {
		this.owner.letterHint.setVisibility(View.GONE);
	}

	@Override
	public final void onActionWithValue(String name) {
		this.owner.letterHint.setVisibility(View.VISIBLE);
		this.owner.letterHint.setText(name);
		// 滚动到对应的条目
        if (this.owner.memberAdapter.letterPositions.containsKey(name)) {
        	// If a letter has no recorded position, the hint still changes but the list does not
        	// move.
        	this.owner.memberListView.setSelection(this.owner.memberAdapter.letterPositions.get(name));
        }
	}
}
