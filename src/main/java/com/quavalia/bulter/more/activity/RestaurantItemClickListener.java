/*
 * Opens the restaurant detail screen for a tapped row, passing the matching entry of the
 * activity's restaurants list as a Serializable under the order_sight_ticket_data_tag key.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.R;

import common.AppUtils;

import java.io.Serializable;

final class RestaurantItemClickListener implements AdapterView.OnItemClickListener {

    private RestaurantListActivity activity;

    RestaurantItemClickListener(RestaurantListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes restaurants directly, and the cast requires that element to be
        // Serializable.
        bundle.putSerializable(activity.getString(R.string.order_sight_ticket_data_tag), (Serializable) activity.restaurants.get(position));
        AppUtils.startActivity(activity, RestaurantDetailActivity.class, bundle);//详情

    }
}
