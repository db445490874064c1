/*
 * Connects a letter index to a SendNoteTabView. While a letter is chosen, it shows that letter in
 * the hint and scrolls the list to the position the adapter maps it to; onAction hides the hint.
 */
package com.quavalia.bulter.route.view;

import android.view.View;

import com.quavalia.bulter.system.interf.ActionCallback;

final class SendNoteLetterListener implements ActionCallback {

    private SendNoteTabView owner;

    SendNoteLetterListener(SendNoteTabView view) {
        this.owner = view;
    }

    @Override
    public final void onAction() {
        this.owner.hintText.setVisibility(View.GONE);
    }

    @Override
    public final void onActionWithValue(String letter) {
        this.owner.hintText.setVisibility(View.VISIBLE);
        this.owner.hintText.setText(letter);
        // A letter absent from the map still shows in the hint but leaves the list where it is.
        if (this.owner.adapter.getLetterPositions().containsKey(letter)) {
            this.owner.listView.setSelection((Integer) this.owner.adapter.getLetterPositions().get(letter));
        }
    }
}
