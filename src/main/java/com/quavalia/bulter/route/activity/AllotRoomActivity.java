/*
 * Room allotment screen with two pager pages, AllotRoomView and GuestGroupView, a radio group and
 * a ring chart of allotted versus remaining members. updateCounts stores allottedCount and
 * checkedCount and relabels the radios. saveAndExit then uses checkedCount to set or clear the
 * route manager's allotted state and writes it with TableDao. RESULT_OK is set in initData, so the
 * caller gets it whichever way the screen closes, and onDestroy starts a RoomDataTask for the
 * current hotel.
 */
package com.quavalia.bulter.route.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.view.AllotRoomView;
import com.quavalia.bulter.route.view.GuestGroupView;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.adapter.ViewListPagerAdapter;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.view.CanelScrollViewPager;
import com.quavalia.bulter.system.view.RingView;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

/**
 * 入住管理分房Activity
 */
public class AllotRoomActivity extends BaseActivity {
	/** 标题栏*/
	TitleView titleBar;
	/** 统计环形图*/
	private RingView ringChart;
	/** 单选按钮组*/
	RadioGroup radioGroup;
	public RadioButton roomRadio;
	RadioButton cardRadio;
	/** 分页滚动视图*/
	CanelScrollViewPager pager;
	/** 第一页视图*/
	AllotRoomView roomPage;
	/** 第二页视图*/
	GuestGroupView cardPage;
	private int allottedCount;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_allot_room;
	}
	
	@Override
	protected final void initViews() {
		
	}

	@Override
	protected final void initData() {
		// Set before anything else, so leaving by the back key still reports RESULT_OK to
		// AccommodationActivity.
		setResult(RESULT_OK);
		titleBar = (TitleView) findViewById(R.id.toptitle_accommodation);
		pager = (CanelScrollViewPager) findViewById(R.id.viewpager_room_card_fragment);
		radioGroup = (RadioGroup) findViewById(R.id.linear_room_status);
		roomRadio = (RadioButton) findViewById(R.id.activity_allot_room_radio_unalloted);
		cardRadio = (RadioButton) findViewById(R.id.activity_allot_room_radio_alloted);
		ringChart = (RingView) findViewById(R.id.room_allot_card_view);
		new ArrayList<>();
		titleBar.setTitle(getString(R.string.accommodation_allot_card_title));
		
		ArrayList<View> views = new ArrayList<View>();
		roomPage = new AllotRoomView(this);
		cardPage = new GuestGroupView(this);
		views.add(roomPage);
		views.add(cardPage);
		ViewListPagerAdapter adapter = new ViewListPagerAdapter(views);
		pager.setAdapter(adapter);
	}
	/**
	 * 更新统计环形图
	 */
	private void updateRingChart(int allottedCount, int remainCnt){
		int[] colors = new int[]{getResources().getColor(R.color.material_orange_400), getResources().getColor(R.color.material_cyan_300)};
		int[] values = new int[]{allottedCount, remainCnt};
		// The ring total is the pending route count, not the sum of the two values.
		ringChart.setData(values, colors, TApplication.pendingRoutes.size());
	}
	/**
	 * 刷新第一页并选中第二个单选按钮
	 */
	final void showCardPage(){
		roomPage.loadMembers();
		cardRadio.setChecked(true);
	}
	/**
	 * 确认重新自动分房
	 */
	final void resetAll(){
		roomPage.allotMembers();
	}
	/**
	 * 更新单选按钮值
	 */
	public final void updateCounts(int allottedCount, int remainCnt, int from){
		// From 1, allottedCount is trusted and the remainder is the pending count minus it; from
		// 2, remainCnt is trusted. E.g. 12 pending with 9 remaining from 2 gives 3 and 9; any
		// other combination changes nothing.
		if(allottedCount >= remainCnt && from == 1){
			this.allottedCount = allottedCount;
			this.checkedCount = TApplication.pendingRoutes.size() - allottedCount;
			roomRadio.setText(this.allottedCount + getString(R.string.room_allotted_count));
			cardRadio.setText(this.checkedCount + getString(R.string.group_checked_count));
			updateRingChart(this.allottedCount, this.checkedCount);
		} else if(allottedCount <= remainCnt && from == 2){
			this.allottedCount = TApplication.pendingRoutes.size() - remainCnt;
			this.checkedCount = remainCnt;
			roomRadio.setText(this.allottedCount + getString(R.string.room_allotted_count));
			cardRadio.setText(this.checkedCount + getString(R.string.group_checked_count));
			updateRingChart(this.allottedCount, this.checkedCount);
		}
	}
	
	/**
	 * Remaining member count read by saveAndExit; it stays 0 until updateCounts sets it.
	 */
	private int checkedCount;
	
	@Override
	protected final void initListeners() {
		titleBar.setRightButtonRes(R.string.text_submit, new AllotSubmitClickListener(this));
		titleBar.setLeftIconListener(R.drawable.selector_btn_back, new SubmitClickListener(this));
		radioGroup.setOnCheckedChangeListener(new RoomTypeCheckedListener(this));
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}
	/**
	 * 分房完毕，保存修改
	 */
	final void saveAndExit(){
		// Nonzero: the allotted flag, mode "2" and the saved route flags are applied only on the
		// first transition. Zero with the flag set: the room, card and regain flags are cleared,
		// and the mode falls back to "1" or "0" depending on card use.
		if(checkedCount != 0){
			//还未标记过已分房，开始标记并重置数据
			if(!TApplication.routeManager.isRoomAllotted()){
				TApplication.routeManager.setRoomAllotted(true);
				TApplication.routeManager.setAllotMode("2");
				TableDao dao = new TableDao();
				// The route manager's changed flags are written by updateRollListStatus.
				dao.updateRollListStatus(TApplication.routeManager);
			}
		} else if(TApplication.routeManager.isRoomAllotted()){
			//计数为 0 时清除已分房及房卡标记
			TApplication.routeManager.setRoomAllotted(false);
			TApplication.routeManager.setCardAllotted(false);
			TApplication.routeManager.setCardRegain(false);
			// When allotment is cleared the mode depends on whether cards are in use.
			if(TApplication.routeManager.isCardEnabled()){
				TApplication.routeManager.setAllotMode("1");
			} else {
				TApplication.routeManager.setAllotMode("0");
			}
			TableDao dao = new TableDao();
			dao.updateRollListStatus(TApplication.routeManager);
		}
		finish();
	}
	
	/** 退出分房页面时*/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		String tag = TApplication.routeManager.getCurrentHotelId();
		// The task runs after super.onDestroy, with the hotel id read at that moment.
		new RoomDataTask(this, TApplication.threadPool, tag);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// saveAndExit both persists the flags and finishes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			//分房完毕，保存修改
			saveAndExit();
		}
		 return false ;
	}

}
