package com.quavalia.bulter.route.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a simple row, looked up once and kept in the row's tag by SimpleRouteAdapter.
 */
public final class SimpleRouteItemHolder
{
    final TextView countView;
    final ImageView iconView;
    final TextView titleView;

    public SimpleRouteItemHolder(View itemView)
    {
        this.titleView = ((TextView)itemView.findViewById(2131624236));
        this.countView = ((TextView)itemView.findViewById(2131624757));
        itemView.findViewById(2131624758);
        this.iconView = ((ImageView)itemView.findViewById(2131624755));
    }
}
