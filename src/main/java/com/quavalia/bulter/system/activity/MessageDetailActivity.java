/*
 * Shows one message passed in the intent extras under the intent_msgbase key. initViews reads it
 * into messageItem, and initData fills the subject, date, body and sender views from it. So
 * initViews must run before initData, and the extra must be present. The action button and the
 * extra line are hidden.
 */
package com.quavalia.bulter.system.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.InfoBean;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.view.TitleView;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView subjectText;
    private TextView dateText;
    private TextView bodyText;
    private TextView senderText;
    private TextView extraText;
    private Button actionButton;

    private TitleView titleView;

    private InfoBean messageItem;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected final void initViews() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // messageItem stays null when the intent carries no extras.
            messageItem = (InfoBean) bundle.getSerializable(getString(R.string.intent_msgbase));
        }
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.title_view);
        subjectText = (TextView) findViewById(R.id.subject);
        dateText = (TextView) findViewById(R.id.date);
        bodyText = (TextView) findViewById(R.id.body);
        senderText = (TextView) findViewById(R.id.sender);
        extraText = (TextView) findViewById(R.id.extra);
        actionButton = (Button) findViewById(R.id.detail);
        actionButton.setVisibility(View.GONE);

        titleView.setTitle(R.string.message_title_detail);

        subjectText.setText(messageItem.getValue7());
        TextUtils.equals("1", messageItem.getValue8());

        senderText.setVisibility(View.VISIBLE);
        extraText.setVisibility(View.GONE);

        subjectText.setText(messageItem.getValue7());
        // The raw date string goes through TimeUtils.reformatDateTime with the yyyy-MM-dd HH:mm
        // pattern.
        dateText.setText(TimeUtils.reformatDateTime(messageItem.getValue2(), "yyyy-MM-dd HH:mm"));
        bodyText.setText(messageItem.getValue6());

        // message_sender is a format template filled with getValue13().
        senderText.setText(String.format(getString(R.string.message_sender),
                messageItem.getValue13()));
        extraText.setText(String.format(getString(R.string.message_number),
                (Object) null));
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail:
                break;
        }
    }
}
