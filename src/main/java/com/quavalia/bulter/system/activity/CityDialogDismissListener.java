/*
 * Restarts auto-play on an advertisement dialog once that dialog is dismissed; CityListTask
 * creates it and registers it right after showing the dialog and giving it its list.
 */
package com.quavalia.bulter.system.activity;

import android.content.DialogInterface;
import com.quavalia.bulter.system.view.AdvertisementDialog;

/**
 * 列表对话框消失监听
 */
final class CityDialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * 对话框
     */
    private AdvertisementDialog dialog;

    /**
     * 构造函数
     */
    CityDialogDismissListener(CityListTask task, AdvertisementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The dialog comes from the constructor, so it must be the same dialog this listener is
        // registered on.
        dialog.startAutoPlay();
    }

}
