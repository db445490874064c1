/*
 * Shows messages in a pull-to-refresh list with two filter buttons, and puts messages that arrive
 * by broadcast at the top. Every load goes through loadMessages, which constructs MessageListTask
 * with a type and a status. msgType and msgStatus keep the current filter for pull-up loads. The
 * first load and pull-down loads use empty strings.
 */
package com.quavalia.bulter.system.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.adapter.MessageSwipeAdapter;
import com.quavalia.bulter.system.bean.InfoBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.pullview.OnRefreshListener;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class MessageBoxActivity extends BaseActivity implements OnRefreshListener {
    private Button systemButton;
    private Button allButton;
    private TitleView titleView;

    /**
     * Current filter for pull-up loads. After initData it holds "0" and "1", the same pair the all
     * button sets.
     */
    private String msgType = "";
    private String msgStatus = "1";
    PullToRefreshListView listView;
    ArrayList<InfoBean> messageList;
    MessageSwipeAdapter messageAdapter;
    /**
     * Reset to 0 on pull-down and on every filter change.
     */
    int pageIndex = 0;
    int pageCount = 0;

    private void loadMessages(String msgType, String msgStatus) {
        new MessageListTask(this, TApplication.threadPool, msgType, msgStatus);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_message_box;
    }

    @Override
    protected final void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);

        if (intent.getAction().equals("com.quavalia.frog.im.service.IMService.downloadfinish")) {
            InfoBean message = (InfoBean) intent.getSerializableExtra(getString(R.string.intent_message));
            // Inserting at index 0 shows the new message first. It needs messageList, which
            // initData creates.
            messageList.add(0, message);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        messageList = new ArrayList<>();
        titleView = (TitleView) findViewById(R.id.title_view);
        listView = (PullToRefreshListView) findViewById(R.id.message_list);
        allButton = (Button) findViewById(R.id.all);
        systemButton = (Button) findViewById(R.id.system);

        messageAdapter = new MessageSwipeAdapter(this, messageList);
        ((ListView) listView.getRefreshableView()).setAdapter(messageAdapter);
        // The first load below uses empty strings, but msgType becomes "0", so a later pull-up
        // asks with the all filter.
        msgType = "0";

        loadMessages("", "");

        titleView.setTitle(R.string.message_title);
    }

    @Override
    protected final void initListeners() {
        listView.setOnRefreshListener(this);
        titleView.showLeftIcon();
        systemButton.setOnClickListener(this);
        allButton.setOnClickListener(this);
    }

    @Override
    public final void onPullToDownRefresh() {
        // Pull-down ignores the selected filter and reloads with an empty type and status.
        pageIndex = 0;
        loadMessages("", "");
    }

    @Override
    public final void onPullToUpRefresh() {
        loadMessages(msgType, msgStatus);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all:
                pageIndex = 0;
                msgType = "0";
                msgStatus = "1";
                loadMessages(msgType, msgStatus);
                break;
            case R.id.system:
                pageIndex = 0;
                // The system filter sends type "2" with an empty status, while all sends "0" with
                // "1".
                msgType = "2";
                msgStatus = "";
                loadMessages(msgType, msgStatus);
                break;
        }
    }
}
