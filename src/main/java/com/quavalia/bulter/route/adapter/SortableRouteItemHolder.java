/*
 * Finds a sortable member row's name, index badge, subtitle, detail and icon views once in the
 * constructor; SortableRouteAdapter keeps the holder as the view tag and writes through these
 * final fields on every bind.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.quavalia.bulter.R;

public final class SortableRouteItemHolder
{
    final TextView badgeView;
    final TextView detailView;
    final ImageView iconView;
    final TextView subtitleView;
    final TextView titleView;

    public SortableRouteItemHolder(View itemView)
    {
        this.titleView = ((TextView)itemView.findViewById(R.id.txt_name));
        this.badgeView = ((TextView)itemView.findViewById(R.id.txt_index));
        this.subtitleView = ((TextView)itemView.findViewById(R.id.txt_phone));
        this.detailView = ((TextView)itemView.findViewById(R.id.txt_submitter));
        this.iconView = ((ImageView)itemView.findViewById(R.id.img_sex));
    }
}
