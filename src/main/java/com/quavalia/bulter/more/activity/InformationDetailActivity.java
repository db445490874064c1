/*
 * Shows one information item. initViews reads its id from the extras. initData binds the title,
 * time, source and WebView views and creates an InformationDetailTask with this activity.
 * showInformationDetail fills those views from a TicketBean, so it needs initData to have run
 * first.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.TicketBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.view.TitleView;

/**
 * 信息详细信息类
 */
public class InformationDetailActivity extends BaseActivity {

    private TitleView titleView;
    TextView titleText;
    TextView timeText;
    TextView sourceText;
    WebView contentWebView;

    /**
     * Set from the bundle id key that InforSearchItemClickListener passes; null without extras.
     */
    String itemId;

    /**
     * 显示信息详细内容
     */
    void showInformationDetail(TicketBean detail) {
        titleText.setText(detail.getName());
        timeText.setText(TimeUtils.formatMillis(detail.getId(), "yyyy-MM-dd  HH:mm"));
        // Shows the read-count label, a space, and then the bean's time value.
        sourceText.setText(getString(R.string.read_num) + " " + detail.getTime());
        // The HTML comes from the bean's code field. With a null base URL, relative links in it
        // have nothing to resolve against.
        contentWebView.loadDataWithBaseURL(null, detail.getCode(), "text/html", "utf-8", null);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected final void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            itemId = extras.getString(getString(R.string.bundle_id));
        }
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.title_bar);
        titleText = (TextView) findViewById(R.id.title_text);
        timeText = (TextView) findViewById(R.id.time_text);
        sourceText = (TextView) findViewById(R.id.source_text);
        contentWebView = (WebView) findViewById(R.id.content_webview);
        titleView.showLeftIcon();
        titleView.setTitle(R.string.title_information_detail);
        new InformationDetailTask(this);
    }



    @Override
    protected final void initListeners() {
        
    }

    @Override
    public void onClick(View v) {
    }
}
