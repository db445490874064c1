/*
 * Letter-index callback for RollTabView. A chosen letter is shown in hintText, the list jumps to
 * the position held for that letter in the RollCallAdapter index map, and onAction hides the hint.
 * setMembers must already have created the adapter.
 */
package com.quavalia.bulter.route.view;

import android.view.View;

import com.quavalia.bulter.system.interf.ActionCallback;

final class LetterIndexListener implements ActionCallback {

    private RollTabView owner;
    
    LetterIndexListener(RollTabView rollTabView) {
        super();
        this.owner = rollTabView;
    }

    @Override
    public final void onAction() {
        this.owner.hintText.setVisibility(View.GONE);
    }

    @Override
    public final void onActionWithValue(String name) {
        this.owner.hintText.setVisibility(View.VISIBLE);
        this.owner.hintText.setText(name);
        // 滚动到对应的条目
        if (this.owner.adapter.getIndexMap().containsKey(name)) {
            this.owner.listView.setSelection(this.owner.adapter.getIndexMap().get(name));
        }
    }
}
