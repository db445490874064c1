/*
 * Loads one page of scenic spots for cityName, cityId and pageIndex and merges it into
 * scenicItems. Page one replaces the list and resets the load state, while later pages append. A
 * page of 10 or more rows advances pageIndex to the next page to request, a shorter one marks
 * loading finished, and an empty list after merging shows a no-data toast.
 */
package com.quavalia.bulter.more.activity;

import android.widget.ListView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.ArrayList;

final class ScenicListTask extends BackgroundTask {//根据指定地区加载景区
    private ScenicListActivity activity;

    ScenicListTask(ScenicListActivity scenicListActivity) {
        activity = scenicListActivity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object data) {

        ResponseBean response = (ResponseBean) data;

        if (response.isSuccess()) {//返回成功

            if (activity.pageIndex == 1) {//第一页

                activity.scenicItems.clear();
                activity.scenicList.resetLoadState();
            }

            // pageCount holds the row count from before this page is added, which the growth check
            // below compares against.
            activity.pageCount = activity.scenicItems.size();//总条目

            final ArrayList curList = (ArrayList) response.getData();//获取数据源
            activity.scenicItems.addAll(curList);//添加到自己的list
            activity.scenicAdapter.notifyDataSetChanged();//更新列表
            activity.scenicList.stopRefresh();
            LogUtils.debug("notifyDataSetChanged" + activity.pageIndex);

            // For example, page 1 with 12 rows takes the list from 0 to 12 and moves pageIndex to
            // 2, while page 2 with 4 rows finishes loading and keeps pageIndex at 2.
            if (curList.size() >= 10 && activity.scenicItems.size() != activity.pageCount) {//如果更新的不等于总值

                // The scroll to the top happens before the increment, because afterwards the
                // first-page check below would not match.
                if (activity.pageIndex == 1) {

                    ListView tmpList = (ListView) activity.scenicList.getListView();
                    tmpList.setSelection(0);//选择第一项
                }

                activity.pageIndex++;//更新页数

            } else {

                activity.scenicList.setLoadFinished();
            }

            // pageIndex is still 1 here only when the first page was short, so the list also
            // returns to the top in that case.
            if (activity.pageIndex == 1) {

                ListView tmpList = (ListView) activity.scenicList.getListView();
                tmpList.setSelection(0);
            }

            if (activity.scenicItems.size() == 0) {

                AppUtils.showToast(activity, activity.getString(R.string.common_no_more_data));
            }

        } else {
            // On failure only an invalid token is handled. With no rows it shows the no-data
            // toast; otherwise it stops loading. Other failures only stop the refresh indicator.
            activity.scenicList.stopRefresh();
            if (response.isTokenInvalid()) {//Token无效

                if (activity.scenicItems.size() == 0) {

                    AppUtils.showToast(activity, activity.getString(R.string.common_no_more_data));

                } else {

                    activity.scenicList.setLoadFinished();
                }
            }
        }
    }

    @Override
    protected final Object doInBackground() {//根据城市名,城市id,页数获取景区

        return activity.dataManager.getScenicTicketList(activity.cityName,activity.cityId, activity.pageIndex+"");
    }
}
