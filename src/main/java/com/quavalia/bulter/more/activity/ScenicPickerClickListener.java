/*
 * Opens a single-choice city dialog for the scenic list, filling cityNames from the category type
 * names in scenics and marking the label's current text as the selection.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class ScenicPickerClickListener implements View.OnClickListener {//选择城市

    final ScenicListActivity activity;

    ScenicPickerClickListener(ScenicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        if (null != activity.scenics) {//如果城市不为空

            // Fills exactly cityNames.length slots, so scenics must hold at least that many
            // entries in the same order, which ScenicPickerConfirmCallback relies on.
            for (int i = 0; i <= activity.cityNames.length - 1; i++) {//遍历城市名称

                activity.cityNames[i] = activity.scenics.get(i).getCategoryTypeName();
            }
        }
        AppUtils.showChoice(activity, activity.getString(R.string.common_please_choose_city_tips), activity.getResources().getColor(R.color.black), activity.emptyText.getText().toString(), activity.cityNames, new ScenicPickerConfirmCallback(this));
    }
}
