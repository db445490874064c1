/*
 * Shows the detail page for one recruiting-school entry. initViews reads the item id from the
 * launching intent's extras. initData binds the title bar, two text views and a WebView, then
 * creates an AcademyInfoLoadTask with this activity. showAcademyInfo fills those views from a
 * CollectBean, so it must not run before initData has bound them.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.CollectBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.view.TitleView;

/**
 * 招生学校详细
 */
public class AcademyInfoActivity extends BaseActivity {

    TitleView titleView;
    TextView titleText;
    TextView timeText;
    WebView contentWebView;

    /**
     * Set from the bundle id key in initViews; stays null when the intent carries no extras.
     */
    String itemId;

    /**
     * 显示招生学校详细信息
     */
    void showAcademyInfo(CollectBean info) {
        titleView.setTitle(info.getName());
        titleText.setText(info.getName());
        timeText.setText(TimeUtils.formatMillis(info.getId(), "yyyy-MM-dd  HH:mm"));
        // The HTML body comes from the bean's phone field. With a null base URL, relative links in
        // it have nothing to resolve against.
        contentWebView.loadDataWithBaseURL(null, info.getPhone(), "text/html", "utf-8", null);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_guide_academy_info;
    }

    @Override
    protected final void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getString(getString(R.string.bundle_name));
            itemId = extras.getString(getString(R.string.bundle_id));
        }
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.title_bar);
        titleText = (TextView) findViewById(R.id.title_text);
        timeText = (TextView) findViewById(R.id.time_text);
        contentWebView = (WebView) findViewById(R.id.content_webview);
        titleView.showLeftIcon();
        new AcademyInfoLoadTask(this);
    }



    @Override
    protected final void initListeners() {
        
    }

    @Override
    public void onClick(View v) {
    }
}
