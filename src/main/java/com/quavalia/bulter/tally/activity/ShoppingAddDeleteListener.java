/*
 * Click handler that asks for confirmation before leaving the shopping add screen. It shows a
 * confirm dialog with the shopping finish hint, and the dialog's confirming choice goes to
 * ShoppingAddDeleteConfirmListener.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class ShoppingAddDeleteListener implements View.OnClickListener
{

    /**
     * Package-visible so ShoppingAddDeleteConfirmListener can finish this activity.
     */
    final ShoppingAddActivity activity;

    ShoppingAddDeleteListener(ShoppingAddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        AppUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.titlebar_btn_common_back),
                this.activity.getString(R.string.shopping_add_finish),
                this.activity.getString(R.string.btn_sure_finish),
                this.activity.getString(R.string.propose_suggest_cancel), new ShoppingAddDeleteConfirmListener(this));
    }
}
