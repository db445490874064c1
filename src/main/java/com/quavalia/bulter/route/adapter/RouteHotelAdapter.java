/*
 * Binds a route's hotel list to swipeable rows. Each row's behaviour depends on the hotel's source
 * type: type 0 rows are read-only apart from dialing, while type 1 rows can be swiped to delete
 * and tapped to edit. The helper listeners and tasks reach back into the package-visible context,
 * hotels and listener fields. The listener must be set through setListener before any edit or
 * delete finishes.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.HotelsBean;

import java.util.ArrayList;

/**
 * 行程酒店列表适配器
 */
public final class RouteHotelAdapter extends com.daimajia.swipe.adapters.BaseSwipeAdapter {

    Context context;
    /**
     * Stored as passed, so the caller and this adapter share one list. The delete and edit
     * listeners capture positions in this list.
     */
    ArrayList<HotelsBean> hotels;
    OnRouteChangedListener listener;

    public RouteHotelAdapter(Context context, ArrayList<HotelsBean> hotels) {
        this.context = context;
        this.hotels = hotels;
    }

    @Override
    public int getCount() {
        return hotels.size();
    }

    @Override
    public Object getItem(int position) {
        return hotels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is simply its position.
        return position;
    }

    @Override
    public View generateView(int position, android.view.ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.list_hotel_item, null);
    }

    @Override
    public void fillValues(int position, View layout) {
        TextView delete = (TextView) layout.findViewById(R.id.hotel_item_delete);
        SwipeLayout swipeLayout = (SwipeLayout) layout.findViewById(R.id.hotel_item_swipe);
        RelativeLayout hotelLayout = (RelativeLayout) layout.findViewById(R.id.hotel_item_layout);
        TextView hotelName = (TextView) layout.findViewById(R.id.hotel_item_name);
        TextView hotelPhone = (TextView) layout.findViewById(R.id.hotel_item_phone);
        View bottomDivider = layout.findViewById(R.id.hotel_item_bottom_divider);
        View topDivider = layout.findViewById(R.id.hotel_item_top_divider);

        hotelName.setText(hotels.get(position).getHotelName().trim());
        hotelPhone.setText(hotels.get(position).getHotelPhone().trim());
        // The top divider shows only on row 0, and the bottom divider is hidden only on the last
        // row, so a single row shows only its top divider.
        if (position == (getCount() - 1)) {
            bottomDivider.setVisibility(View.GONE);
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            topDivider.setVisibility(View.VISIBLE);
        } else {
            topDivider.setVisibility(View.GONE);
        }
        // A row hidden by SwipeDeleteListener is shown again when its view is rebound to another
        // hotel.
        if (swipeLayout.getVisibility() == View.GONE) {
            swipeLayout.setVisibility(View.VISIBLE);
        }

        // sourceType must parse as an int, or NumberFormatException is thrown. Type 0 rows get no
        // swipe and a do-nothing row click.
        if (Integer.parseInt(hotels.get(position).getSourceType()) == 0) {
            hotelName.setTextColor(context.getResources().getColor(R.color.dark_gray));
            swipeLayout.setSwipeEnabled(false);
            hotelPhone.setOnClickListener(new HotelPhoneDialListener(this, hotelPhone));
            hotelLayout.setOnClickListener(new EmptyClickListener(this));

        } else if (Integer.parseInt(hotels.get(position).getSourceType()) == 1) {
            hotelName.setTextColor(context.getResources().getColor(R.color.gray));
            swipeLayout.setSwipeEnabled(true);
            hotelPhone.setOnClickListener(new RoutePhoneDialListener(this, hotelPhone));
            delete.setOnClickListener(new SwipeDeleteListener(this, swipeLayout, position));
            hotelLayout.setOnClickListener(
                    new EditHotelClickListener(this, hotelName, hotelPhone, position));
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.hotel_item_swipe;
    }

    public void setListener(OnRouteChangedListener listener) {
        this.listener = listener;
    }

}
