/*
 * Clears the chosen city filter of the scenic list, restores the label to its default text and
 * reloads the list from the first page.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class ScenicClearFilterListener implements View.OnClickListener {
    //清除已经选择的城市
    private ScenicListActivity activity;

    ScenicClearFilterListener(ScenicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {//点击回调

        // Skipped when no city is set, so a repeat tap does not reload an unchanged list.
        if (!AppUtils.isEmpty(activity.cityId)) {//城市id不为空

            LogUtils.debug("清除筛选");
            activity.emptyText.setText(activity.getString(R.string.select_all));//默认文本
            activity.cityId = "";
            activity.pageIndex = 1;//第一页
            activity.pageCount = 0;//数据条目为0
            activity.loadScenics();//加载
        }
    }
}
