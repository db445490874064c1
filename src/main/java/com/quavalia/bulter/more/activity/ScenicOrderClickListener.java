/*
 * Starts the ticket order screen for the shown scenic detail, but only when ticket sessions were
 * loaded and a positive total price was chosen; otherwise a toast says which condition failed.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class ScenicOrderClickListener implements View.OnClickListener {

    private ScenicDetailActivity activity;

    ScenicOrderClickListener(ScenicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        if (activity.ticketItems.size() != 0) {

            // A totalPrice of 0 means no ticket was chosen, so the choose-tickets toast is shown
            // instead.
            if (activity.totalPrice > 0) {

                Bundle bundle = new Bundle();
                bundle.putSerializable(activity.getString(R.string.order_sight_ticket_data_tag), activity.scenicDetail);
                // Started for a result with the activity's requestCode, and the whole scenicDetail
                // goes under order_sight_ticket_data_tag.
                AppUtils.startActivityForResult(activity, OrderTicketHandleActivity.class, bundle, activity.requestCode);

            } else {

                AppUtils.showToast(activity, activity.getString(R.string.scenic_order_choose_tickets));
            }

        } else {

            AppUtils.showToast(activity, activity.getString(R.string.scenic_order_not_exist));
        }
    }
}
