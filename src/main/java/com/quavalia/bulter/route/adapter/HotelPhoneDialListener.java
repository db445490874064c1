/*
 * Puts the phone view's trimmed text, read at click time, into the dialer as a tel: URI; attached
 * to rows of source type 0.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

final class HotelPhoneDialListener implements View.OnClickListener {

    private RouteHotelAdapter adapter;
    private TextView phoneText;

    HotelPhoneDialListener(RouteHotelAdapter adapter, TextView phoneText) {
        this.adapter = adapter;
        this.phoneText = phoneText;
    }

    @Override
    public void onClick(View v) {

        // With ACTION_DIAL the dialer shows the number and waits for the user to call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(
                "tel:" + this.phoneText.getText().toString().trim()));
        this.adapter.context.startActivity(dialIntent);
    }
}
