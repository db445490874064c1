/*
 * Dialog item callback that closes the dialog and then finishes FindPassWordActivity.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * 功能：关闭对话框和Activity
 */
final class DismissAndFinishCallback implements OnDialogItemClickListener {

    private FindPassWordActivity activity;

    /**
     * 构造函数
     *
     * @param activity FindPassWordActivity
     */
    DismissAndFinishCallback(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int which, Object tag) {
        // which and tag are ignored, so every item of the dialog leads to the same
        // close-and-finish.
        dialog.dismiss();
        activity.finish();
    }
}
