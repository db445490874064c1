/*
 * Opens the academy detail screen for a tapped search result, passing the address of the matching
 * entry in the activity's addresses list under the bundle_id key.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.R;

import common.AppUtils;

final class AcademySearchItemClickListener implements AdapterView.OnItemClickListener {

    private AcademySearchActivity activity;

    AcademySearchItemClickListener(AcademySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The list position indexes addresses directly, so the adapter rows must keep the same
        // order as that list.
        bundle.putString(activity.getString(R.string.bundle_id), activity.addresses.get(position).getAddress());
        AppUtils.startActivity(activity, AcademyInfoActivity.class, bundle);//启动学校详情
    }
}
