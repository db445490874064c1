/*
 * Field-only holder for the header, content, delete and text views of one group row, filled field
 * by field in GroupListAdapter.fillValues.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class GroupRowHolder {
    public RelativeLayout headerLayout;
    public RelativeLayout itemLayout;
    public TextView moreView;
    public TextView nameView;
    public TextView countView;
    public TextView emptyView;

    GroupRowHolder(GroupListAdapter adapter) {
    }
}
