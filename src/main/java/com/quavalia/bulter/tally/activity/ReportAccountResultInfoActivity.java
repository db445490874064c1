/*
 * Shows one report result as a web page, using the report read from the intent under
 * intent_key_content. initData builds the page address from the report's id and company id and
 * loads it with JavaScript enabled. The title bar shows an exit button only when the report state
 * is "2", and its ExitClickListener asks for confirmation.
 */
package com.quavalia.bulter.tally.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.bean.ReportAccountResultBean;

public class ReportAccountResultInfoActivity extends BaseActivity {
    // 标题栏
    private TitleView titleView;
    private WebView webView;
    ReportAccountResultBean report;

    /**
     * Creates a ConfirmReportTask for the activity; the task is not kept, so its work is driven
     * from its constructor.
     */
    static void startExitTask(ReportAccountResultInfoActivity activity) {
        new ConfirmReportTask(activity);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_report_account_preview;
    }

    @Override
    protected final void initViews() {
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            report = (ReportAccountResultBean) b.getSerializable(getString(R.string.intent_key_content));
        }
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) this.findViewById(R.id.activity_title);
        webView = (WebView) this.findViewById(R.id.report_result_item_webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webView.setInitialScale(100);
        webView.getSettings().setJavaScriptEnabled(true); // 支持js
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        titleView.setTitle(R.string.tally_result_title);
        // initViews must have set report before this line; without the extra, report is null and
        // this line throws NullPointerException.
        url = "http://report.example/bulter-manage/reportAccount/reportShow.do?reportId=" + report.getId()
                + "&guideCompanyId=" + report.getCompanyID();
        webView.loadUrl(url);
    }

    private String url = "";

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        if ("2".equals(report.getState())) {
            titleView.setRightButtonRes(R.string.title_exit, new ExitClickListener(this));
        }
    }

    @Override
    public void onClick(View v) {

    }
}
