/*
 * Shows a confirmation dialog when its view is clicked, with a prompt title, the find-password
 * hint, and cancel and confirm buttons.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;

/**
 * 功能：点击后弹出确认对话框
 */
final class ConfirmDialogClickListener implements View.OnClickListener {

    /**
     * FindPassWordActivity
     */
    final FindPassWordActivity activity;

    /**
     * 构造函数
     *
     * @param activity FindPassWordActivity
     */
    ConfirmDialogClickListener(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The listener itself, not the activity, is handed to FindPassWordExitCallback; the
        // activity stays reachable through the package-visible field.
        AppUtils.showMessageWithButtons(activity, activity.getString(R.string.prompt),
                activity.getString(R.string.find_password_hint), activity.getString(R.string.cancel),
                activity.getString(R.string.confirm), new FindPassWordExitCallback(this));
    }
}
