/*
 * Handles the photo-source dialog on GuideDetailsActivity: item 0 starts camera capture into
 * TApplication.tempCameraPath, and item 1 opens the gallery picker.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.callback.ImageUtils;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * 功能：选项对话框回调
 */
final class OptionDialogCallback implements OnDialogItemClickListener {

    private GuideDetailsActivity activity;

    /**
     * 构造函数
     *
     * @param activity GuideDetailsActivity
     */
    OptionDialogCallback(GuideDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int which, Object data) {
        // The dialog is dismissed first, for every item; any index other than 0 or 1 only closes
        // the dialog.
        dialog.dismiss();
        switch (which) {
            case 0:
                ImageUtils.capturePhoto(activity, TApplication.tempCameraPath);
                break;

            case 1:
                ImageUtils.pickFromGallery(activity);
                break;

            default:
                break;
        }
    }
}
