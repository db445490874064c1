/*
 * Answers a click on the exit confirmation dialog by closing the dialog and finishing the activity
 * held by the parent listener.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * 功能：退出确认对话框回调
 */
final class FindPassWordExitCallback implements OnDialogItemClickListener {

    private ConfirmDialogClickListener parent;

    /**
     * 构造函数
     *
     * @param parent ConfirmDialogClickListener
     */
    FindPassWordExitCallback(ConfirmDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int which, Object data) {
        // Every item ends the same way, because which and data are never read.
        dialog.dismiss();
        parent.activity.finish();
    }
}
