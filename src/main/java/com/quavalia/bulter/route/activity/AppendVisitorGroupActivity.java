/*
 * Screen for choosing visitors to add to a visitor group. The group arrives as a serialized extra,
 * its name heads the page, and a RouteDriverAdapter binds the visitor list, which starts empty, to
 * the ListView. LoadVisitorsTask is constructed with the activity, the shared thread pool and a
 * loading dialog that a touch outside cannot cancel. initListeners then wires the title's right
 * button and the letter index. visitors, adapter, listView and emptyHintView are package-visible,
 * so classes in the same package can reach them.
 */
package com.quavalia.bulter.route.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.RouteDriverAdapter;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.bean.VisitorGroupBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.LetterIndexView;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲友团体追加界面
 */

public class AppendVisitorGroupActivity extends BaseActivity {
    /**
     * Created empty in initData and passed to the adapter together with group.
     */
    List<MemberBean> visitors;
    private VisitorGroupBean group;
    RouteDriverAdapter adapter;
    private TitleView titleView;
    private TextView groupNameView;
    private LetterIndexView letterIndexView;
    ListView listView;
    TextView emptyHintView;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_visitor_group_append_list;
    }

    @Override
    protected final void initViews() {
        // group stays null if the intent has no extras or no value under the str_bundle_key key.
        // initData reads group.getGroupName() without a check, so callers must supply the group.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            group = (VisitorGroupBean) bundle.getSerializable(getString(R.string.str_bundle_key));
        }
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.view_bar_title);
        groupNameView = (TextView) findViewById(R.id.tv_visitor_group_name);
        findViewById(R.id.choice_option);
        listView = (ListView) findViewById(R.id.listview);
        letterIndexView = (LetterIndexView) findViewById(R.id.LetterIndexView);
        emptyHintView = (TextView) findViewById(R.id.tv_empty_hint);

        visitors = new ArrayList<MemberBean>();

        titleView.setTitle(getString(R.string.title_select_visitor));
        groupNameView.setText(group.getGroupName());
        adapter = new RouteDriverAdapter(this, visitors, group);
        listView.setAdapter(adapter);

        // The dialog is only built and configured here. setCanceledOnTouchOutside(false) stops a
        // stray tap outside from closing it, and the dialog is handed to LoadVisitorsTask, which
        // is not kept in a field.
        SweetAlertDialog progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        new LoadVisitorsTask(this, TApplication.threadPool, progressDialog);
    }

    @Override
    protected final void initListeners() {
        titleView.showLeftIcon();
        titleView.setRightButtonTextWithListener(getString(R.string.done), new AppendClickListener(this));
        // The letter index is made visible explicitly, and SearchIndexListener receives this
        // activity for letter selections.
        letterIndexView.setVisibility(View.VISIBLE);
        letterIndexView.setLetterListener(new SearchIndexListener(this));
        letterIndexView.setHighlightColor(R.color.title_letter_font_color_press);
        letterIndexView.setTextColor2(R.color.letter_index_color);
        letterIndexView.setLettersBold();
    }

    @Override
    public void onClick(View v) {

    }

}
