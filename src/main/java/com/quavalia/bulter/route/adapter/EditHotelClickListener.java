/*
 * Opens a two-field input dialog prefilled with the row's current name and phone, read trimmed
 * from the views at click time. Confirmation is handled by an EditHotelDialogListener built around
 * this listener.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;
import android.widget.TextView;

import com.quavalia.bulter.R;

import common.AppUtils;

final class EditHotelClickListener implements View.OnClickListener {

    /**
     * adapter and position are package-visible because EditHotelDialogListener reads them to find
     * the hotel to update.
     */
    final RouteHotelAdapter adapter;
    final int position;
    private TextView nameView;
    private TextView phoneView;

    EditHotelClickListener(RouteHotelAdapter adapter, TextView nameView,
                                  TextView phoneView, int position) {
        this.adapter = adapter;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The two prefill values come from the views, not from the hotels list, so they match what
        // the row currently shows.
        AppUtils.showInputDialog(this.adapter.context,
                this.adapter.context.getString(R.string.route_hotel_edit_title),
                this.adapter.context.getString(R.string.route_hotel_edit_label_one),
                this.adapter.context.getString(R.string.route_hotel_edit_label_two),
                this.nameView.getText().toString().trim(),
                this.phoneView.getText().toString().trim(),
                null,
                this.adapter.context.getString(R.string.modify),
                this.adapter.context.getString(R.string.cancel),
                new EditHotelDialogListener(this));
    }
}
