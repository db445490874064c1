/*
 * Opens the school list of the tapped category. It passes the category's id and name under the
 * bundle id and bundle name keys that AcademyTypeListActivity reads.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import common.AppUtils;
import com.quavalia.bulter.R;

/**
 * 信息项选择类
 */
final class GuideAcademyItemClickListener implements AdapterView.OnItemClickListener {

    private GuideAcademyActivity activity;

    GuideAcademyItemClickListener(GuideAcademyActivity guideAcademyActivity) {
        activity = guideAcademyActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes the activity's types list, which is the list the grid's adapter shows.
        bundle.putString(activity.getString(R.string.bundle_id), activity.types.get(position).getId());
        bundle.putString(activity.getString(R.string.bundle_name), activity.types.get(position).getName());
        AppUtils.openActivity(activity, AcademyTypeListActivity.class, bundle);
    }

}
