/*
 * Lists a route's members. The route id comes from the extras, rosterItems starts empty and goes
 * to a MemberListAdapter, and RouteRosterLoadTask is built after the adapter is set. A letter
 * index sidebar reports touches to RouteRosterSearchListener. Confirm copies the current roster
 * into TApplication.routeList and opens MsmEditActivity.
 */
package com.quavalia.bulter.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.MemberListAdapter;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.LetterIndexView;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

/**
 * 旅游团花名册
 */
public class RouteRosterActivity extends BaseActivity{

    /**
     * Stays null when the screen is opened without extras.
     */
    String routeId;
    ListView listView;
    private TitleView titleView;
    /**
     * Created once in initData and handed to the adapter; onClick copies from this same field.
     */
    ArrayList<MemberBean> rosterItems;
    MemberListAdapter rosterAdapter;
    TextView letterHint;
    private TextView confirmView;
    private LetterIndexView letterIndex;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_route_roster;
    }

    @Override
    protected final void initViews() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            routeId = bundle.getString(getString(R.string.route_id_key));
        }
    }

    @Override
    protected final void initData() {
        titleView = (TitleView) findViewById(R.id.titleView);
        confirmView = (TextView) findViewById(R.id.route_confirm);
        letterIndex = (LetterIndexView) findViewById(R.id.letter_index);
        listView = (ListView) findViewById(R.id.route_members);
        letterHint = (TextView) findViewById(R.id.letter_hint);
        titleView.setTitle(R.string.route_roster);
        titleView.showLeftIcon();
        rosterItems = new ArrayList<MemberBean>();
        rosterAdapter = new MemberListAdapter(this,rosterItems);
        listView.setAdapter(rosterAdapter);
        // Built only after the adapter is attached, so the list view already has its adapter when
        // the load task is created.
        new RouteRosterLoadTask(this);
    }

    @Override
    protected final void initListeners() {
        confirmView.setOnClickListener(this);
        letterIndex.setVisibility(View.VISIBLE);
        letterIndex.setLetterListener(new RouteRosterSearchListener(this));
        // Colour resource ids are passed as they are, not resolved through getResources.
        letterIndex.setHighlightColor(R.color.sidebar_text_selected);
        letterIndex.setTextColor2(R.color.divider);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.route_confirm:
                // Clearing first and then adding keeps the shared routeList object and leaves it
                // holding only this roster's current entries.
                TApplication.routeList.clear();
                TApplication.routeList.addAll(rosterItems);
                AppUtils.openActivity(this,MsmEditActivity.class);
                break;
        }
    }
}
