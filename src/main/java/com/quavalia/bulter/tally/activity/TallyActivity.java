/*
 * Lists the current guide's tally notes and lets the user add new ones. initData builds the list
 * view and its adapter over the records list, then starts TallyLoadTask to fill records and
 * refresh the adapter. The title-bar add button opens TallyCompileActivity for a result. A
 * RESULT_OK return clears records and loads them again.
 */
package com.quavalia.bulter.tally.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.adapter.TallyItemAdapter;
import com.quavalia.bulter.tally.bean.GenericStringBean;

import java.util.ArrayList;

/**
 * 记账
 */
public class TallyActivity extends BaseActivity
{

    /**
     * Request code passed by TallyAddClickListener. onActivityResult compares against it to decide
     * whether to reload the list.
     */
    public static int REQUEST_ADD=1;
    public static int REQUEST_EDIT=1;

    /**
     * Shared with TallyLoadTask, which appends rows to this list and then notifies the adapter.
     */
    ArrayList<GenericStringBean> records;
    private TitleView titleView;
    private ListView listView;
    TallyItemAdapter adapter;

    @Override
    public void onClick(View v)
    {
    }

    @Override
    protected final int getLayoutResId()
    {
        return R.layout.activity_tally;
    }

    @Override
    protected final void initViews()
    {
    }

    @Override
    protected final void initData()
    {
        records = new ArrayList();
        titleView = (TitleView) findViewById(R.id.tally_title_view);
        findViewById(R.id.layout_tally_attach);
        listView = (ListView) findViewById(R.id.list_tally);
        titleView.setTitle(R.string.tally_title);
        adapter = new TallyItemAdapter(this, records);

        listView.setAdapter(adapter);
        // Single mode lets only one row be swiped open at a time.
        adapter.setMode(com.daimajia.swipe.util.Attributes.Mode.Single);
        loadRecords();
    }

    @Override
    protected final void initListeners()
    {
        titleView.showLeftIcon();
        titleView.setRightButtonRes(R.string.titlebar_icon_add_select, new TallyAddClickListener(this));
    }

    private void loadRecords()
    {
        // Each call starts a fresh TallyLoadTask on the application thread pool.
        new TallyLoadTask(this, TApplication.threadPool);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK)
        {
            // Clearing first matters because TallyLoadTask only appends; without it, each reload
            // would duplicate every row.
            records.clear();
            loadRecords();
        }
        else if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK)
        {
            records.clear();
            loadRecords();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
