/*
 * Roll-call screen. allVisitors holds every member, and the classification helpers split it by
 * call state into doneVisitors ("0"), doingVisitors ("1") and otherVisitors. Those lists back four
 * RollTabView pages, three count radio buttons and a ring chart. Static helpers take the activity
 * explicitly and change its package-visible lists directly; they also post codes to the shared
 * handler, such as 3 after a state change and 2 after a sort. A radio button selects a page and
 * copies the matching list into selectedVisitors, and leaving through the back key or exit starts
 * background work before finishing.
 */
package com.quavalia.bulter.route.activity;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.view.RollTabView;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.adapter.ViewListPagerAdapter;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.RouteSorter;
import com.quavalia.bulter.system.view.CanelScrollViewPager;
import com.quavalia.bulter.system.view.RingView;
import com.quavalia.bulter.system.view.TitleView;

import common.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

public class CallTheRollActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private TitleView titleView;
    private TabLayout tabLayout;
    private CanelScrollViewPager viewPager;
    private ViewListPagerAdapter pagerAdapter;
    private ArrayList<View> pageViews;
    /**
     * allListView is page 0, doingListView 1, otherListView 2 and doneListView 3. This is the
     * order they are added to pageViews and the order onCheckedChanged uses. The third constructor
     * argument (0, 2, 3, 1) does not follow the page order.
     */
    RollTabView allListView, doingListView, otherListView, doneListView;

    private RadioGroup radioGroup;
    private RadioButton rbDoingCount, rbOtherCount, rbDoneCount;
    private RingView ringView;

    /**
     * Resource id of the checked radio button. makeClassifyList uses it to decide whether to
     * rebuild selectedVisitors.
     */
    int checkedId;
    /**
     * allVisitors is the source list. The next three are cleared and refilled from it, so they
     * hold the same MemberBean objects. A visitor lands in exactly one of them, except in
     * makeClassifyList, which can leave a visitor out.
     */
    ArrayList<MemberBean> allVisitors = new ArrayList<>();
    ArrayList<MemberBean> doingVisitors = new ArrayList<>();
    ArrayList<MemberBean> otherVisitors = new ArrayList<>();
    ArrayList<MemberBean> doneVisitors = new ArrayList<>();
    /**
     * Members of the current filter, copied with addAll from one of the lists above. It must be
     * refilled whenever those lists are rebuilt, as onCheckedChanged and makeClassifyList do.
     */
    ArrayList<MemberBean> selectedVisitors = new ArrayList<>();
    int tabIndex = 0;

    /**
     * Created at field initialization, so it exists before initData hands it to every RollTabView.
     */
    Handler handler = new RollHandler(this);


    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_call_the_roll;
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void initData() {

        titleView = (TitleView) findViewById(R.id.view_bar_title);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (CanelScrollViewPager) findViewById(R.id.vp);
        radioGroup = (RadioGroup) findViewById(R.id.rg);
        ringView = (RingView) findViewById(R.id.ringView);
        rbDoingCount = (RadioButton) findViewById(R.id.rb_doing_cout);
        rbOtherCount = (RadioButton) findViewById(R.id.rb_other_cout);
        rbDoneCount = (RadioButton) findViewById(R.id.rb_done_cout);

        titleView.setTitle(R.string.cool_call_roll);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.visitors_all)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.signed_visitors)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.visitors_comeing)));

        pageViews = new ArrayList<>();
        allListView = new RollTabView(this, handler, 0);
        doingListView = new RollTabView(this, handler, 2);
        otherListView = new RollTabView(this, handler, 3);
        doneListView = new RollTabView(this, handler, 1);
        pageViews.add(allListView);
        pageViews.add(doingListView);
        pageViews.add(otherListView);
        pageViews.add(doneListView);
        pagerAdapter = new ViewListPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);

        // If initListeners has not registered the listener yet, this check does not reach
        // onCheckedChanged. That is why checkedId is set by hand to match.
        radioGroup.check(R.id.rb_visitor_all);
        checkedId = R.id.rb_visitor_all;

        // Constructed with the shared thread pool and not kept. allVisitors is still empty at this
        // point.
        new CallTheRollLoadTask(this, TApplication.threadPool);
    }

    /**
     * 退出
     */
    final void exit() {
        // Two pieces of work start before finish(): a runnable on TaskExecutor and a RollJsonTask
        // on the shared pool. Both are given this activity even though finish() follows at once.
        Runnable runnable = new RollLoginRunnable(this);
        TaskExecutor.execute(runnable);

        BackgroundTask task = new RollJsonTask(this, TApplication.threadPool);
        finish();
    }

    /**
     * 刷新状态
     */
    final void refreshAll() {
        // Hands each page its list without calling refresh. updateCounts then redraws the buttons
        // and the ring from the same four lists.
        allListView.setMembers(allVisitors);
        otherListView.setMembers(otherVisitors);
        doingListView.setMembers(doingVisitors);
        doneListView.setMembers(doneVisitors);
        updateCounts();
    }

    /**
     * 更新个数显示
     */
    final void updateCounts() {
        // Each button shows a count followed by its label. For example, 5 doing members give "5"
        // plus the activity_rollcall_onarrival text.
        rbDoingCount.setText(doingVisitors.size() + getString(R.string.activity_rollcall_onarrival));
        rbOtherCount.setText(otherVisitors.size() + getString(R.string.activity_rollcall_noarrival));
        rbDoneCount.setText(doneVisitors.size() + getString(R.string.activity_rollcall_absent));
        // sizes and colors are parallel arrays: other goes with letter_index_color, done with
        // opaque red (0xffff0000), and doing with call_roll_circle_blue. The total is
        // allVisitors.size(). For example, 10 visitors split 3 other, 2 done and 5 doing pass {3,
        // 2, 5} with a total of 10. A visitor left out by makeClassifyList still counts in the
        // total but in no segment.
        int[] sizes = {otherVisitors.size(), doneVisitors.size(), doingVisitors.size()};
        int[] colors = {getResources().getColor(R.color.letter_index_color), 0xffff0000, getResources().getColor(R.color.call_roll_circle_blue)};
        ringView.setData(sizes, colors, allVisitors.size());
    }

    /**
     * 更新某个游客的点名状态并重新分类
     */
    static void updateMemberState(CallTheRollActivity activity, int position, int flag, MemberBean member) {
        activity.doneVisitors.clear();
        activity.doingVisitors.clear();
        activity.otherVisitors.clear();
        for (MemberBean visitor : activity.allVisitors) {
            // Visitors are matched by member id, not by object identity, so member can be a
            // separate object. Every visitor with that id takes its call state.
            // member.getMemberId() must be non-null.
            if (member.getMemberId().equals(visitor.getMemberId())) {
                visitor.setCallState(member.getCallState());
                LogUtils.debug("11111111111");
            }
            // getCallState() must be non-null for every visitor, because equals is called on it.
            // "0" goes to doneVisitors and "1" to doingVisitors. Both later branches put any other
            // state, including "2" and "-1", into otherVisitors.
            if (visitor.getCallState().equals("0")) {
                activity.doneVisitors.add(visitor);
                LogUtils.debug("22222222222");
                continue;
            }
            if (visitor.getCallState().equals("1")) {
                activity.doingVisitors.add(visitor);
                LogUtils.debug("33333333333");
                continue;
            }
            if (!visitor.getCallState().equals("2") && !visitor.getCallState().equals("-1")) {
                activity.otherVisitors.add(visitor);
                continue;
            }
            activity.otherVisitors.add(visitor);
            LogUtils.debug("44444444444");
        }
        // Only the three filtered pages are reassigned and refreshed here; allListView is left as
        // it is. Code 3 is then sent to handler through AppUtils.
        activity.doneListView.setMembers(activity.doneVisitors);
        activity.doneListView.refresh();
        activity.otherListView.setMembers(activity.otherVisitors);
        activity.otherListView.refresh();
        activity.doingListView.setMembers(activity.doingVisitors);
        activity.doingListView.refresh();
        AppUtils.sendMessage(activity.handler, 3);
    }

    static void startStateTask(CallTheRollActivity activity, String value) {
        new RollCheckTask(activity, value);
    }

    static void showMenuDialog(CallTheRollActivity activity) {
        // Shows the roll_call_menu string array as a list dialog anchored at the bottom.
        // CallTheRollDialogListener receives the activity to handle a chosen item.
        AppUtils.showListDialog(activity, null, activity.getResources().getStringArray(R.array.roll_call_menu), Gravity.BOTTOM, null,
                new CallTheRollDialogListener(activity));
    }

    static void sortMembers(CallTheRollActivity activity, int sortType) {
        // One RouteSorter instance orders all four lists in place, so every page follows the same
        // rule. selectedVisitors is not re-sorted. The sort type is boxed and sent with code 2 to
        // handler.
        RouteSorter comparator = new RouteSorter(sortType);
        Collections.sort(activity.allVisitors, comparator);
        Collections.sort(activity.doneVisitors, comparator);
        Collections.sort(activity.otherVisitors, comparator);
        Collections.sort(activity.doingVisitors, comparator);
        AppUtils.sendObjectMessage(activity.handler, 2, Integer.valueOf(sortType));
    }

    static void notifyAllDataChange(CallTheRollActivity activity) {
        // Unlike refreshAll, no list is reassigned. The counts are redrawn and each page is
        // refreshed with the members it already holds.
        activity.updateCounts();
        LogUtils.debug("notifyAllDataChange \u901a\u77e5\u6240\u6709\u5217\u8868\u5237\u65b0=============");
        activity.doneListView.refresh();
        activity.allListView.refresh();
        activity.otherListView.refresh();
        activity.doingListView.refresh();
    }

    static void runRollTask(CallTheRollActivity activity) {
        // RollSyncRunnable runs on TaskExecutor, not on the shared thread pool that the
        // BackgroundTask subclasses here receive.
        TaskExecutor.execute(new RollSyncRunnable(activity));
    }

    /**
     * 按点名状态分类后刷新全部列表
     */
    static void classifyAndRefresh(CallTheRollActivity activity) {
        activity.doneVisitors.clear();
        activity.doingVisitors.clear();
        activity.otherVisitors.clear();
        for (MemberBean visitor : activity.allVisitors) {
            // Same split as updateMemberState, but no new state is applied first, and unknown
            // states fall into otherVisitors. refreshAll then reassigns the pages and updates the
            // counts.
            if (visitor.getCallState().equals("0")) {
                activity.doneVisitors.add(visitor);
                continue;
            }
            if (visitor.getCallState().equals("1")) {
                activity.doingVisitors.add(visitor);
                continue;
            }
            if (!visitor.getCallState().equals("2") && !visitor.getCallState().equals("-1")) {
                activity.otherVisitors.add(visitor);
                continue;
            }
            activity.otherVisitors.add(visitor);
        }
        activity.refreshAll();
    }

    /**
     * 按点名状态分类，状态不是 0、1、2、-1 的游客不计入
     */
    static void makeClassifyList(CallTheRollActivity activity) {
        activity.doneVisitors.clear();
        activity.doingVisitors.clear();
        activity.otherVisitors.clear();
        for (MemberBean visitor : activity.allVisitors) {
            LogUtils.debug("makeClassityList ==>>" + visitor.getCallState());
            if (visitor.getCallState().equals("0")) {
                activity.doneVisitors.add(visitor);
                continue;
            }
            if (visitor.getCallState().equals("1")) {
                activity.doingVisitors.add(visitor);
                continue;
            }
            if (!visitor.getCallState().equals("2") && !visitor.getCallState().equals("-1")) {
                continue;
            }
            activity.otherVisitors.add(visitor);
        }
        // allListView is only refreshed, since allVisitors itself is not rebuilt. Counts are not
        // updated here; updateCounts or switchAuthorButton redraws them.
        activity.allListView.refresh();
        activity.doingListView.setMembers(activity.doingVisitors);
        activity.doingListView.refresh();
        activity.doneListView.setMembers(activity.doneVisitors);
        activity.doneListView.refresh();
        activity.otherListView.setMembers(activity.otherVisitors);
        activity.otherListView.refresh();
        // selectedVisitors is refilled from the checked filter's list unless the "all" filter is
        // checked.
        if (activity.checkedId != R.id.rb_visitor_all) {
            activity.selectedVisitors.clear();
            if (activity.checkedId == R.id.rb_doing_cout) {
                activity.selectedVisitors.addAll(activity.doingVisitors);
            } else if (activity.checkedId == R.id.rb_other_cout) {
                activity.selectedVisitors.addAll(activity.otherVisitors);
            } else if (activity.checkedId == R.id.rb_done_cout) {
                activity.selectedVisitors.addAll(activity.doneVisitors);
            }
        }
    }

    /**
     * Runs after every status change: the count buttons and the ring show the new split, and the
     * batch menu of the title button, which acts on selectedVisitors, is enabled only while that
     * list holds someone.
     */
    final void switchAuthorButton() {
        updateCounts();
        titleView.getRightButton().setEnabled(selectedVisitors.size() > 0);
    }

    @Override
    protected final void initListeners() {
        // The tab, the title buttons and the pager each get a listener object holding this
        // activity. The radio group uses the activity itself through onCheckedChanged.
        tabLayout.setOnTabSelectedListener(new RollTabSelectedListener(this));
        titleView.setRightButtonTextWithListener(getString(R.string.over), new RollClickListener(this));
        titleView.setLeftIconListener(R.mipmap.call_left, new RollStartClickListener(this));
        radioGroup.setOnCheckedChangeListener(this);
        viewPager.setOnPageChangeListener(new RollPageListener(this));

        allListView.showLetterIndex();
        doneListView.showLetterIndex();
        doingListView.showLetterIndex();
        otherListView.showLetterIndex();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int arg1) {
        LogUtils.debug("=call==onCheckedChanged====");
        // arg1 is the new checked id. selectedVisitors is refilled from the matching list, and the
        // pager moves to that list's page: 0 all, 1 doing, 2 other, 3 done. An id outside the four
        // cases leaves selectedVisitors empty and the page unchanged.
        checkedId = arg1;
        selectedVisitors.clear();
        switch (checkedId) {
            case R.id.rb_visitor_all:
                selectedVisitors.addAll(allVisitors);
                viewPager.setCurrentItem(0);
                break;

            case R.id.rb_doing_cout:
                selectedVisitors.addAll(doingVisitors);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_other_cout:
                selectedVisitors.addAll(otherVisitors);
                viewPager.setCurrentItem(2);
                break;
            case R.id.rb_done_cout:
                selectedVisitors.addAll(doneVisitors);
                viewPager.setCurrentItem(3);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press calls exit. Auto-repeat events while the key is
        // held have a repeat count above 0 and are skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
        }
        return false;
    }
}
