/*
 * Submits a new report for the current route. It first uploads the preview's images, then posts
 * the plan content, money, project fields, route and guide ids and the uploaded image list to the
 * server. A SweetAlert progress dialog is shown in onPrepare and dismissed in every branch of
 * onResult. On success the task toasts and calls ReportPreviewActivity.markRouteReported. A 403
 * sends the user to login and clears login data, and any other failure toasts the server's info.
 */
package com.quavalia.bulter.tally.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.LoginActivity;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.service.ApiService;

import common.AppUtils;

import java.util.HashMap;

final class ReportSubmitTask extends BackgroundTask
{

    private ReportPreviewActivity activity;
    private SweetAlertDialog dialog;
    /**
     * Plan amount and text are captured when the task is made, so edits on the screen afterwards
     * do not change this submission.
     */
    private String money;
    private String planContent;

    ReportSubmitTask(ReportPreviewActivity activity, SweetAlertDialog dialog, String planContent, String money)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.planContent = planContent;
        this.money = money;
    }

    @Override
    protected final void onPrepare()
    {
        // The progress dialog shows only the submitting title, with no cancel button and no
        // content text, until onResult dismisses it.
        dialog.show();
        dialog.showCancelButton(false).showContentText(false)
                .setTitleText(activity.getString(R.string.submitting_hint));
    }

    @Override
    protected final void onResult(Object obj)
    {
        // The cast assumes doInBackground returned a ResponseBean, which it gets from
        // ApiClient.sendPostRequest.
        ResponseBean bean = (ResponseBean) obj;
        if (bean.isSuccess())
        {
            dialog.dismiss();
            AppUtils.showToast(activity, activity.getString(R.string.submit_success));
            ReportPreviewActivity.markRouteReported(activity);
        }
        else if (bean.getStatus() == 403)
        {
            dialog.dismiss();
            AppUtils.showToast(activity, activity.getString(R.string.tip_login_out_state));
            AppUtils.startActivity(activity, LoginActivity.class);
            TApplication.clearLoginData(activity);
        }
        else
        {
            dialog.dismiss();
            AppUtils.showToast(activity, bean.getInfo());
        }
    }

    @Override
    protected final Object doInBackground()
    {
        // The upload receives the ids of the activity's items joined by joinRecordIds. It runs
        // before activity.uploadedImages is read below for bill_url, so any change it makes to the
        // activity is seen there.
        ReportPreviewActivity.uploadImages(activity, ReportPreviewActivity.joinRecordIds(activity, activity.items));
        new ApiService();
        String planContent = this.planContent;
        String money = this.money;
        String itemName = activity.itemName;
        String itemCode = activity.itemCode;
        String uploadedImages = activity.uploadedImages;
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.report.ReportService.addReport");
        // Route, company and guide ids come from application-wide TApplication state, not from the
        // activity, so they reflect whatever that state holds when the request is built.
        String guideCompanyId = TApplication.routeManager.getGuideCompanyId();
        String routeId = TApplication.routeManager.getRouteId();
        String guideId = TApplication.locationInfo.getGuideId();
        String tokenId = TApplication.currentCityName;
        params.put("guide_company_id", guideCompanyId);
        params.put("route_id", routeId);
        params.put("guide_id", guideId);
        params.put("token_id", tokenId);
        params.put("report_plan_content", planContent);
        params.put("report_plan_money", money);
        params.put("project_name", itemName);
        params.put("project_remark", itemCode);
        params.put("bill_url", uploadedImages);
        return ApiClient.sendPostRequest(params);
    }
}
