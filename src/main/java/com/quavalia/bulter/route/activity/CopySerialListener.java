/*
 * Handles a dialog item by copying the serial text from a ResponseBean to the system clipboard,
 * confirming with a toast and closing the dialog. It reaches the activity through the owning
 * PrintSerialTask.
 */
package com.quavalia.bulter.route.activity;

import android.content.ClipboardManager;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

import common.AppUtils;

final class CopySerialListener implements OnDialogItemClickListener {
    private PrintSerialTask owner;
    private ResponseBean serialResult;

    CopySerialListener(PrintSerialTask owner, ResponseBean serialResult) {
        this.owner = owner;
        this.serialResult = serialResult;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int which, Object tag) {

        ClipboardManager cmb = (ClipboardManager) owner.activity.getSystemService(owner.activity.CLIPBOARD_SERVICE);
        // serialResult.getData() must be non-null, since toString is called on it.
        cmb.setText(serialResult.getData().toString());


        AppUtils.showToast(owner.activity, owner.activity.getString(R.string.copied));
        dialog.dismiss();
    }
}
