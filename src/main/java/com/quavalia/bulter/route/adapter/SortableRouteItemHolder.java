package com.quavalia.bulter.route.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks up the row views once. SortableRouteAdapter keeps the holder in the tag so recycled rows
 * skip findViewById.
 */
public final class SortableRouteItemHolder
{
    final TextView badgeView;
    final TextView detailView;
    final ImageView iconView;
    final TextView subtitleView;
    final TextView titleView;

    public SortableRouteItemHolder(View itemView)
    {
        // The title and icon ids match the ones SimpleRouteItemHolder uses.
        this.titleView = ((TextView)itemView.findViewById(2131624236));
        this.badgeView = ((TextView)itemView.findViewById(2131624751));
        this.subtitleView = ((TextView)itemView.findViewById(2131624252));
        this.detailView = ((TextView)itemView.findViewById(2131624756));
        this.iconView = ((ImageView)itemView.findViewById(2131624755));
    }
}
