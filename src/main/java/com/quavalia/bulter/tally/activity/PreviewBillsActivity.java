/*
 * Shows a report page in a WebView. initViews reads the report id and guide company id from the
 * intent extras. initData adds them as query parameters to a fixed report address and loads it
 * with JavaScript, wide viewport and zoom controls turned on.
 */
package com.quavalia.bulter.tally.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.TitleView;

public class PreviewBillsActivity extends BaseActivity {
	private TitleView titleView;
	private WebView webView;
	private String reportId,guideCompanyId;
	private String reportUrl = "";
	@Override
	protected final int getLayoutResId() {
		return R.layout.preview_bill_layout;
	}

	@Override
	protected final void initViews() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			// Both stay null without extras.
			reportId = b.getString(getString(R.string.bills_mark));
			guideCompanyId = b.getString(getString(R.string.bills_type_key));
		}
	}

	@Override
	protected final void initData() {
		titleView = (TitleView) findViewById(R.id.my_title_view);
		webView = (WebView)findViewById(R.id.tallyWebView);  
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);  
		webView.setInitialScale(100);
		webView.getSettings().setJavaScriptEnabled(true);    
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		titleView.setTitle(R.string.preview_bill_title);
		// String concatenation turns a null id into the text "null" in the query.
		reportUrl = "http://reports.example/bulter-manage/reportAccount/reportShow.do?reportId=" + reportId + "&guideCompanyId=" + guideCompanyId;
		LogUtils.debug("reportid3" + reportUrl);
		webView.loadUrl(reportUrl);
	}

	@Override
	protected final void initListeners() {
		// Only the left icon is shown, and its click handling is left to TitleView.
		titleView.showLeftIcon();
	}

	@Override
	public void onClick(View v) {
		
	}
}
