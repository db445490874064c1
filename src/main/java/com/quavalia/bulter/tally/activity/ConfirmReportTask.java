/*
 * Sends a confirm-report request for the report held by ReportAccountResultInfoActivity and
 * applies the server's answer to that activity. doInBackground reads the report's id and company
 * id from the activity and posts them through ApiClient. onResult casts the result to a
 * ResponseBean and always toasts its info. On success it marks the report state "5" and hands the
 * report back to the caller as the activity result; a 403 status instead sends the user to login
 * and clears stored login data.
 */
package com.quavalia.bulter.tally.activity;

import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.LoginActivity;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.service.ApiService;

import common.AppUtils;

import java.util.HashMap;

final class ConfirmReportTask extends BackgroundTask
{

    private ReportAccountResultInfoActivity activity;

    ConfirmReportTask(ReportAccountResultInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare()
    {
    }

    @Override
    protected final void onResult(Object obj)
    {
        ResponseBean responseBean = (ResponseBean) obj;
        AppUtils.showToast(this.activity, responseBean.getInfo());
        if (responseBean.isSuccess())
        {
            // The report changed here is the same object put into the result intent below, so the
            // caller receives it with state "5".
            this.activity.report.setState("5");
            Intent intent = new Intent();
            intent.putExtra(this.activity.getString(R.string.report_data), this.activity.report);
            // -1 is Activity.RESULT_OK. Calling finish after setResult delivers the intent to the
            // activity that started this one for a result.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
        else if (responseBean.getStatus() == 403)
        {
            // A 403 is treated as an ended login: a second toast follows the server's info, then
            // the login screen opens and cached login data is cleared. Other failures get only the
            // first toast.
            AppUtils.showToast(this.activity, this.activity.getString(R.string.tip_login_out_state));
            AppUtils.startActivity(this.activity, LoginActivity.class);
            TApplication.clearLoginData(this.activity);
        }
    }

    @Override
    protected final Object doInBackground()
    {
        new ApiService();
        String reportId = this.activity.report.getId();
        String guideCompanyId = this.activity.report.getCompanyID();
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.report.ReportService.confirmReport");
        params.put("report_id", reportId);
        params.put("guide_company_id", guideCompanyId);
        return ApiClient.sendPostRequest(params);
    }
}
