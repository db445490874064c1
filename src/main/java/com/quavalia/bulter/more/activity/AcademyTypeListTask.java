package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.more.bean.AddressBean;
import com.quavalia.bulter.more.api.InformationRepository;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

import java.util.ArrayList;

/**
 * Loads one page of academies for typeId with an empty keyword. Page 1 replaces the list; later
 * pages append.
 */
final class AcademyTypeListTask extends BackgroundTask {

    private AcademyTypeListActivity activity;

    AcademyTypeListTask(AcademyTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object data) {

        ResponseBean response = (ResponseBean) data;

        if (response.isSuccess()) {

            if (activity.page == 1) {
                activity.addresses.clear();
            }

            ArrayList<AddressBean> curList = (ArrayList<AddressBean>) response.getData();
            activity.addresses.addAll(curList);

            // A page shorter than 10 rows ends loading, while a full page keeps it open. This task
            // does not advance the page.
            if (curList.size() < 10) {
                activity.pullListView.setLoadFinished();
            }

            activity.adapter.notifyDataSetChanged();//刷新数据列表

            activity.pullListView.stopRefresh();

        } else {

            AppUtils.showToast(activity, response.getInfo());
            // A failed pull-up steps the page back, so the next one asks for it again.
            if (activity.page > 1) activity.page--;

            activity.pullListView.stopRefresh();
        }
    }

    @Override
    protected final Object doInBackground() {

        // typeId goes in the same argument slot that AcademySearchTask fills with cityId.
        return new InformationRepository().loadGuideSchoolList(activity.keyword, activity.page+"","");
    }
}
