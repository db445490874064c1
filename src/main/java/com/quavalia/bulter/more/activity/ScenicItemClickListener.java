/*
 * Opens the scenic detail screen for a tapped row, passing the matching entry of scenicItems as a
 * Serializable under the scenic key.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.R;

import common.AppUtils;

import java.io.Serializable;

final class ScenicItemClickListener implements AdapterView.OnItemClickListener {
    //点击listview的item到详情页面
    private ScenicListActivity activity;

    ScenicItemClickListener(ScenicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle bundle = new Bundle();
        // The position indexes scenicItems directly, and the cast requires that element to be
        // Serializable.
        bundle.putSerializable(activity.getString(R.string.scenic), (Serializable) activity.scenicItems.get(position));
        AppUtils.startActivity(activity, ScenicDetailActivity.class, bundle);
    }
}
