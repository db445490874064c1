/*
 * Opens the academy search screen from the type list, handing over the activity's current keyword
 * under bundle_id, then hides the soft keyboard through the title view.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class AcademyTypeSearchClickListener implements View.OnClickListener {

    private AcademyTypeListActivity activity;

    AcademyTypeSearchClickListener(AcademyTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.bundle_id), activity.keyword);
        AppUtils.startActivity(activity, AcademySearchActivity.class, bundle);
        activity.titleView.hideSoftInput(false);
    }
}
