package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * Dialog item handler that closes the dialog first, then reloads the city data of the wrapped
 * listener's activity's picker.
 */
final class DismissAndClearListener implements OnDialogItemClickListener {
    private CommonPhoneClickListener listener;

    DismissAndClearListener(CommonPhoneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int which, Object data) {
        dialog.dismiss();
        listener.activity.cityPicker.loadCityData();
    }
}
