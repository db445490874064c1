/*
 * Handles the delete button of a swiped hotel row. It closes and hides the row immediately, then
 * starts a delete task for the hotel at the captured position.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

final class SwipeDeleteListener implements View.OnClickListener{

    private RouteHotelAdapter adapter;
    private SwipeLayout swipeLayout;
    private int position;

    SwipeDeleteListener(RouteHotelAdapter adapter, SwipeLayout swipeLayout, int position) {
        this.adapter = adapter;
        this.swipeLayout = swipeLayout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.swipeLayout.close();
        this.swipeLayout.setVisibility(View.GONE);
        // The id is looked up by position at click time, so the list must still hold that index.
        new DeleteRouteHotelTask(this.adapter, this.adapter.hotels.get(this.position).getHotelId());
    }
}
