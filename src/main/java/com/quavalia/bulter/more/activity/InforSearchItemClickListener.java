/*
 * Opens InformationDetailActivity for the tapped result, passing the item's id under the bundle id
 * key that the detail screen reads into itemId.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import common.AppUtils;
import com.quavalia.bulter.R;

final class InforSearchItemClickListener implements AdapterView.OnItemClickListener {

    private InforSearchActivity activity;

    InforSearchItemClickListener(InforSearchActivity inforSearchActivity) {
        activity = inforSearchActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.bundle_id), activity.infos.get(position).getId());
        AppUtils.openActivity(activity, InformationDetailActivity.class, bundle);
    }
}
