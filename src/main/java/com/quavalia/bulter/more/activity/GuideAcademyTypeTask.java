/*
 * Loads the recruiting-school categories in the background through InformationRepository and puts
 * them into GuideAcademyActivity's types list.
 */
package com.quavalia.bulter.more.activity;

import java.util.ArrayList;

import common.AppUtils;
import com.quavalia.bulter.more.api.InformationRepository;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

final class GuideAcademyTypeTask extends BackgroundTask {

    private GuideAcademyActivity activity;

    GuideAcademyTypeTask(GuideAcademyActivity guideAcademyActivity) {
        activity = guideAcademyActivity;
    }

    /**
     * 后台任务执行前的处理
     */
    @Override
    protected final void onPrepare() {
    }

    /**
     * 接收到返回信息后的处理
     */
    @Override
    protected final void onResult(Object object) {
        // The result from doInBackground is expected to be a ResponseBean.
        ResponseBean response = (ResponseBean) object;
        if (response.isSuccess()) {
            // Clearing first replaces the list instead of appending to it. The list is changed in
            // place because the adapter holds this same instance.
            activity.types.clear();
            activity.types.addAll((ArrayList) response.getData());
            activity.adapter.notifyDataSetChanged();
        } else {
            // On failure, the list is left as it was and the response's info text is shown as a
            // toast.
            AppUtils.showToast(activity, response.getInfo());
        }
    }

    /**
     * 后台服务
     */
    @Override
    protected final Object doInBackground() {
        InformationRepository informationRepository = new InformationRepository();
        return informationRepository.loadGuideSchoolTypes();
    }
}
