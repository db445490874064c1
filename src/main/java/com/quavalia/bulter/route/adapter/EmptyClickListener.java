/*
 * Click handler that does nothing; it ignores the adapter it is given.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener{

    EmptyClickListener(RouteHotelAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
