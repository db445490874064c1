/*
 * Opens the reservation info screen for a tapped scenic order and asks for a result.
 */
package com.quavalia.bulter.more.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.activity.ReserveInfoActivity;
import common.AppUtils;

import java.io.Serializable;

final class ReserveRecordItemClickListener implements AdapterView.OnItemClickListener
{
    private ReserveRecordFragment owner;

    ReserveRecordItemClickListener(ReserveRecordFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
    {
        Bundle bundle = new Bundle();
        // position indexes items directly because no header views are added. The order must be
        // Serializable for the cast.
        bundle.putSerializable(owner.getString(R.string.reserve_param), (Serializable) owner.items.get(position));
        // Uses the request code declared on ReserveListFragment, so both lists share one code.
        AppUtils.startActivityForResult(owner.context, ReserveInfoActivity.class, bundle, ReserveListFragment.requestCode);
    }
}
