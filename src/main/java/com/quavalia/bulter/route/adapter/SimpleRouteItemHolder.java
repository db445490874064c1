/*
 * Looks up a simple member row's name, remark and icon views once in the constructor, so
 * SimpleRouteAdapter can reuse them from the view tag through final fields.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.quavalia.bulter.R;

public final class SimpleRouteItemHolder
{
    final TextView countView;
    final ImageView iconView;
    final TextView titleView;

    public SimpleRouteItemHolder(View itemView)
    {
        this.titleView = ((TextView)itemView.findViewById(R.id.txt_name));
        this.countView = ((TextView)itemView.findViewById(R.id.txt_remark));
        itemView.findViewById(R.id.txt_rigth);
        this.iconView = ((ImageView)itemView.findViewById(R.id.img_sex));
    }
}
