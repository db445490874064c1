/*
 * A page holding one guest list with an optional letter index. The constructor only inflates the
 * layout and stores the handler and sortMode. setMembers copies the guests into members and builds
 * a new RollCallAdapter around them, so it must run before setTabIndex, refresh or any letter
 * selection, all of which use the adapter. showLetterIndex attaches LetterIndexListener, and
 * ListScrollListener closes the adapter popup while the list scrolls.
 */
package com.quavalia.bulter.route.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.RollCallAdapter;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.LetterIndexView;

import java.util.ArrayList;

/**
 * 设置每个滚轮中的数据
 */
public final class RollTabView extends RelativeLayout {

    private ArrayList<MemberBean> members = new ArrayList<MemberBean>();

    private Context context;

    private View rootView;

    ListView listView;

    private LetterIndexView letterIndex;
    TextView hintText;

    public RollCallAdapter adapter;

    private Handler handler;

    private int sortMode = -1;

    public RollTabView(Context context, Handler handler, int sortMode) {
        super(context);
        LogUtils.debug("  ==== roll  tab  init====");
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(
                R.layout.roll_table_layout, null);
        addView(rootView);

        listView = (ListView) rootView.findViewById(R.id.lv_get_roommeber);
        listView.setOnScrollListener(new ListScrollListener(this));
        letterIndex = (LetterIndexView) rootView.findViewById(R.id.letter_index);
        hintText = (TextView)rootView.findViewById(R.id.letter_hint);
        
        this.handler = handler;
        this.sortMode = sortMode;
    }
    /**
     * 显示字母索引
     */
    public final void showLetterIndex() {
    	letterIndex.setVisibility(VISIBLE);
        // 索引导航事件
    	letterIndex.setLetterListener(new LetterIndexListener(this));
    }

    public final void setMembers(ArrayList<MemberBean> members) {
        // members is filled in place, so the caller's list is not kept and later changes to it do
        // not reach the adapter.
        this.members.clear();
        this.members.addAll(members);
        // 已入住宾客有无字母导航两种排序方式
        adapter = new RollCallAdapter(context, listView, this.members,
                handler, sortMode);
        // A new adapter is created on every call, so checkedMode set earlier by setTabIndex is not
        // carried over.
        listView.setAdapter(adapter);
        LogUtils.debug("  setMemberList  ==>>" + this.members.size());
    }
    
    public final void setTabIndex(int tabIndex) {
        // Tab 0 shows the letter index and every other tab hides it. The index is also stored as
        // the adapter's checkedMode.
        if (tabIndex == 0) {
        	letterIndex.setVisibility(VISIBLE);
        } else {
        	letterIndex.setVisibility(GONE);
        }
        adapter.checkedMode = tabIndex;
    }
    
    public final void refresh() {
    	// Recomputes the adapter's letter data and index after the members change, then redraws
    	// the rows.
    	adapter.updateLetters();
    	adapter.refreshIndex();
    	adapter.notifyDataSetChanged();
    }
    
}
