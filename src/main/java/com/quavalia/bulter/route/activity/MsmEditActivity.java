/*
 * Screen for writing a message to selected members. The static selectedMembers list feeds the name
 * line; it can also be replaced by a member list returned from another screen, and a returned text
 * can replace the message body. Sending checks both fields, stores the names in the static
 * selectedName, starts a service by action with the content as an extra, and closes. onDestroy
 * clears the static selections so they do not carry into the next opening.
 */
package com.quavalia.bulter.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

public class MsmEditActivity extends BaseActivity {
    private TitleView titleView;
    int maxLength = 200;
    /**
     * Request code matched in onActivityResult for the returned member list; the other handled
     * result uses request code 0.
     */
    int contactRequestCode = 100;
    TextView nameListView;
    TextView tipView;
    EditText phoneEdit;
    /**
     * Static, so it outlives any one instance; onActivityResult may swap in a new list object and
     * onDestroy clears whichever list is current.
     */
    public static ArrayList<MemberBean> selectedMembers = new ArrayList<MemberBean>();
    /**
     * Written in sendMessage just before the service is started.
     */
    public static String selectedName = "";
    private TextView countView;
    private ImageButton clearButton;
    private LinearLayout addLayout;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_route_msm_edit;
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(getString(R.string.route_clicess));
        nameListView = (TextView) findViewById(R.id.name_list);
        countView = (TextView) findViewById(R.id.count);
        phoneEdit = (EditText) findViewById(R.id.phone_list);
        clearButton = (ImageButton) findViewById(R.id.clear);
        addLayout = (LinearLayout) findViewById(R.id.add);
        tipView = (TextView) findViewById(R.id.tip);
        // Runs only after every view above is bound, since it writes to nameListView and
        // countView.
        refreshNameList();
    }

    /**
     * An empty name line shows one hint and an empty body another, checked in that order after
     * trimming; only when both have text are the names stored, the service started, a success
     * message shown and the screen closed.
     */
    final void sendMessage() {
        String names = nameListView.getText().toString().trim();
        String content = phoneEdit.getText().toString().trim();
        if ("".equals(names)) {
            AppUtils.showHint(this, getString(R.string.msm_please_input_phone));
        } else if ("".equals(content)) {
            AppUtils.showHint(this, getString(R.string.msm_please_input_context));
        } else {
            selectedName = names;
            Intent intent = new Intent();
            intent.putExtra(getString(R.string.msm_content), content);
            // The service intent is addressed by action, and setPackage limits it to this app's
            // package, which newer Android versions require for starting services.
            intent.setAction("com.quavalia.bulter.route.service.MsmService");
            intent.setPackage("com.quavalia.bulter");
            startService(intent);
            AppUtils.showMessage(this, getString(R.string.msm_content_succeed));
            finish();
        }
    }

    /**
     * Rebuilds the name line from scratch: the note string first, then each member's code followed
     * by "、", so the separator trails the last code too. With members coded A1 and B2 the line
     * ends "A1、B2、" and the count shows 2 plus the suffix; with none the count is blanked.
     */
    private void refreshNameList() {
        nameListView.setText("");
        nameListView.setText(getString(R.string.route_msm_note));
        if (selectedMembers.size() > 0) {
            countView.setText(selectedMembers.size() + getString(R.string.route_msm_part));
        } else {
            countView.setText("");
        }
        for (int i = 0; i < selectedMembers.size(); i++) {
            String temp = selectedMembers.get(i).getMemberCode() + "、";
            // Html.fromHtml turns the markup returned by highlightText into styled text before it
            // is appended.
            nameListView.append(Html.fromHtml(AppUtils.highlightText("#00AAFF", temp, "")));
        }
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        titleView.setRightButtonRes(R.string.delivery, new MsmEditSendClickListener(this));
        addLayout.setOnClickListener(new MsmEditSmsLibraryClickListener(this));
        //提示
        tipView.setText(getString(R.string.route_msm_over));
        //文本
        phoneEdit.addTextChangedListener(new MsmEditTextWatcher(this));
        clearButton.setOnClickListener(new MsmEditSendNoteClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Two results are handled. Request code 0 carries a message string that replaces the body;
     * contactRequestCode carries a serialized member list that replaces selectedMembers and
     * redraws the name line. Other codes, and any result that is not RESULT_OK, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 0) && (resultCode == RESULT_OK)) {
            String msm = data.getStringExtra(getString(R.string.route_msm_key));
            if (!TextUtils.isEmpty(msm)) {
                phoneEdit.setText(msm);
                // Puts the cursor after the inserted text so typing continues at its end.
                phoneEdit.setSelection(msm.length());
            }
        } else if ((requestCode == contactRequestCode) && (resultCode == RESULT_OK)) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // Replaces the static list reference itself, not just its contents.
                    selectedMembers = (ArrayList<MemberBean>) extras.getSerializable(getString(R.string.comm_select_key));
                    refreshNameList();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also clears SendNoteActivity's static selection, so both screens start empty next time.
        selectedMembers.clear();
        SendNoteActivity.selectedItems.clear();
    }
}
