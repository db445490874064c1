/*
 * Screen for taking room cards back. It puts RegainRoomCardView and RoomGroupView in a two-page
 * pager, and the radio tabs and ring chart show counts that updateCounts works out against
 * totalCount from the launch extras. The first back press builds and runs RegainRoomCardPackTask,
 * then saveAndFinish; depending on the last ring value, that sets or clears the route manager's
 * regain flag and group status and submits a record through TaskExecutor. onDestroy starts a list
 * task with the route manager's route leader value.
 */
package com.quavalia.bulter.route.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.route.view.RegainRoomCardView;
import com.quavalia.bulter.route.view.RoomGroupView;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.adapter.ViewListPagerAdapter;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.CanelScrollViewPager;
import com.quavalia.bulter.system.view.RingView;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

/**
 * 收回房卡
 */
public class RegainRoomCardActivity extends BaseActivity{
    
    private TitleView titleView;
    CanelScrollViewPager viewPager;//可以取消滚动的
    RegainRoomCardView firstPage;
    RoomGroupView secondPage;
    /**
     * Read once from the launch extras; both tab labels and the ring subtract from it.
     */
    private int totalCount = 0;
    /**
     * Despite its name, holds the last second value given to updateRing; saveAndFinish only checks
     * whether it is zero, and it stays 0 until updateRing first runs.
     */
    private int mode;
    private RingView ringView;//圆环
    private RadioGroup radioGroup;
    private RadioButton leftRadio;
    private RadioButton rightRadio;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_grouping_room_card;
    }

    @Override
    protected final void initViews() {
        Bundle extras = getIntent().getExtras();
        // Must be set before any updateCounts call, since every label derived there uses
        // totalCount.
        totalCount = extras.getInt(getString(R.string.key_room_count));
    }

    @Override
    protected final void initData() {
        // Set at the start so the caller receives RESULT_OK however the screen is closed, unless
        // it is changed later.
        setResult(RESULT_OK);
        titleView = (TitleView) findViewById(R.id.titleView);
        radioGroup = (RadioGroup) findViewById(R.id.tab);
        ringView = (RingView) findViewById(R.id.ringView);
        leftRadio = (RadioButton) findViewById(R.id.left);
        rightRadio = (RadioButton) findViewById(R.id.right);
        viewPager = (CanelScrollViewPager) findViewById(R.id.pager);
        titleView.setTitle(getString(R.string.route_room_card_return));
        ArrayList<View> list = new ArrayList<View>();
        firstPage = new RegainRoomCardView(this);
        secondPage = new RoomGroupView(this);
        // Page order fixes the pager positions: the card view is page 0 and the group view page 1.
        list.add(firstPage);
        list.add(secondPage);
        ViewListPagerAdapter adapter = new ViewListPagerAdapter(list);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected final void initListeners() {
        titleView.setLeftIconListener(R.mipmap.icon_back_white,new RegainRoomCardSubmitListener(this));
        radioGroup.setOnCheckedChangeListener(new RegainRoomCardCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        
    }



    /**
     * Only two cases change the views: mode 1 with selectCount at least count, and mode 2 with
     * selectCount at most count; anything else leaves them as they are. With totalCount 10, mode
     * 1, selectCount 7 and count 5, the labels read 7 and 3 and the ring gets {7, 3}. With mode 2,
     * selectCount 2 and count 4, the labels read 6 and 4 and the ring gets {6, 4}. The mode
     * parameter hides the field of the same name.
     */
    public final void updateCounts(int selectCount, int count, int mode) {
        if(selectCount >= count && mode == 1){
            leftRadio.setText(selectCount + getString(R.string.route_selected));
            rightRadio.setText((totalCount - selectCount) + getString(R.string.route_regain));
            updateRing(selectCount, totalCount - selectCount);
        } else if(selectCount <= count && mode == 2){
            leftRadio.setText((totalCount - count) + getString(R.string.route_selected));
            rightRadio.setText(count + getString(R.string.route_regain));
            updateRing(totalCount - count, count);
        }
    }
    
    /**
     * Draws two segments in two theme colours against totalCount and records the second value in
     * the mode field for saveAndFinish.
     */
    private void updateRing(int value, int ring) {
        this.mode = ring;
        int[] colors = {getResources().getColor(R.color.yaxis),getResources().getColor(R.color.dashborad)};
        int[] values = {value, ring};
        ringView.setData(values,colors,totalCount);
    }

    /**
     * Acts only on the first back press, where the repeat count is 0: it starts the pack task,
     * then saves and finishes. super is never called and the method returns false for every key,
     * so no key is reported as handled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0)) {
            loadData();
            saveAndFinish();
        }
        return false;

    }

    /**
     * No reference is kept and nothing is called on the new task, so any work it does must start
     * from its construction.
     */
    final void startRegainTask(String value) {
        new RegainRoomCardLogTask(this, value);
    }

    final void loadData() {
        new RegainRoomCardPackTask(this,TApplication.threadPool);
    }

    /**
     * With mode 0, a set regain flag is cleared and the group status becomes "3"; with any other
     * mode, a cleared flag is set and the status becomes "4". A record is submitted only when the
     * flag actually changes, so leaving again in the same state submits nothing. The screen
     * finishes in every case.
     */
    final void saveAndFinish() {
        if(mode == 0){
            if(TApplication.routeManager.isRegainCardComplete()){
                TApplication.routeManager.setRegainCardComplete(false);
                TApplication.routeManager.setGroupStatus("3");
                submitRecord(TApplication.routeManager);
            }
        } else{
            if(!TApplication.routeManager.isRegainCardComplete()){
                TApplication.routeManager.setRegainCardComplete(true);
                TApplication.routeManager.setGroupStatus("4");
                submitRecord(TApplication.routeManager);
            }
        }
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The route manager's route leader value is passed to the list task as its route id.
        String routeId = TApplication.routeManager.getRouteLeader();
        new RegainRoomCardListTask(this,TApplication.threadPool,routeId);
    }

    private void submitRecord(RouteBean routeBean) {
        // Runs the save as a Runnable on TaskExecutor, unlike the other work here, which uses
        // BackgroundTask subclasses.
        TaskExecutor.execute(new RegainRoomCardSaveRunnable(this,routeBean));
    }
}
