/*
 * Click handler for a group row: it puts the tapped VisitorGroupBean into a Bundle under the key
 * read from R.string.spkey_bean and starts VisitorGroupActivity for a result with request code 4
 * through AppUtils.
 */
package com.quavalia.bulter.route.adapter;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.VisitorGroupActivity;

import common.AppUtils;

import java.io.Serializable;

final class GroupOpenListener
        implements View.OnClickListener
{
    GroupOpenListener(GroupListAdapter groupAdapter, int position)
    {
        this.groupAdapter = groupAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Bundle extras = new Bundle();
        // The cast requires the bean to be Serializable; otherwise the click throws
        // ClassCastException.
        extras.putSerializable(this.groupAdapter.context.getString(R.string.spkey_bean), (Serializable) this.groupAdapter.groups.get(this.position));
        AppUtils.startActivityForResult(this.groupAdapter.context, VisitorGroupActivity.class, extras, 4);
    }

    private GroupListAdapter groupAdapter;
    private int position;
}
