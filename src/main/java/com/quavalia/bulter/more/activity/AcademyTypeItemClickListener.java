/*
 * Opens the academy detail screen for a tapped row of the type list, sending the entry's title
 * under bundle_name and its address under bundle_id.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.R;

import common.AppUtils;

final class AcademyTypeItemClickListener implements AdapterView.OnItemClickListener {

    private AcademyTypeListActivity activity;

    AcademyTypeItemClickListener(AcademyTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle bundle = new Bundle();
        // The position indexes addresses directly, so the rows must match that list's order.
        bundle.putString(activity.getString(R.string.bundle_name), activity.addresses.get(position).getTitle());
        bundle.putString(activity.getString(R.string.bundle_id), activity.addresses.get(position).getAddress());
        AppUtils.startActivity(activity, AcademyInfoActivity.class, bundle);//启动学校详情
    }
}
