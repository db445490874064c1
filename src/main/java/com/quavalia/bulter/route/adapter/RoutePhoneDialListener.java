/*
 * Starts the dial screen with "tel:" plus the phone view's trimmed text as read when clicked; used
 * for rows of source type 1.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

final class RoutePhoneDialListener implements View.OnClickListener {

    private RouteHotelAdapter adapter;
    private TextView phoneText;

    RoutePhoneDialListener(RouteHotelAdapter adapter, TextView phoneText) {
        this.adapter = adapter;
        this.phoneText = phoneText;
    }

    @Override
    public void onClick(View v) {

        // ACTION_DIAL only fills in the number; the user still has to place the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(
                "tel:" + this.phoneText.getText().toString().trim()));
        this.adapter.context.startActivity(dialIntent);
    }
}
