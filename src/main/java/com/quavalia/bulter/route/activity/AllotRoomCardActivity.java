/*
 * Room-card allotment screen with two pager pages, AllotRoomCardView and RoomCardAllotView, plus
 * radio labels and a ring chart that split totalCount rooms into two counts. totalCount comes from
 * the key_room_count extra read in initViews, which AccommodationActivity fills with its room
 * group count. updateCounts derives both labels from it, and updateRingChart keeps the second
 * count in checkedCount. saveAndExit uses that count to set or clear the card-allotted state and
 * mode, and onDestroy starts a RoomListFetchTask for the current hotel.
 */
package com.quavalia.bulter.route.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.view.AllotRoomCardView;
import com.quavalia.bulter.route.view.RoomCardAllotView;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.adapter.ViewListPagerAdapter;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.view.CanelScrollViewPager;
import com.quavalia.bulter.system.view.RingView;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

/**
 * 入住管理分房卡Activity
 */
public class AllotRoomCardActivity extends BaseActivity {
	/** 标题栏*/
	private TitleView titleBar;
	/** 统计环形图*/
	private RingView ringChart;
	/** 单选按钮组*/
	private RadioGroup radioGroup;
	private RadioButton roomRadio;
	private RadioButton cardRadio;
	/** 加载对话框*/
	SweetAlertDialog progressDialog;
	/** 第一页视图*/
	AllotRoomCardView roomPage;
	/** 第二页视图*/
	RoomCardAllotView cardPage;
	/** 分页滚动视图*/
	public CanelScrollViewPager pager;
	/** 房间总数*/
	private int totalCount = 0;
	/**
	 * Second ring value from the latest updateRingChart call; it stays 0 until then, and
	 * saveAndExit reads it.
	 */
	private int checkedCount;
	
	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_allot_card;
	}
	/**
	 * 更新统计环形图
	 */
	private void updateRingChart(int allottedCount, int remainCnt){
		// Storing here means every updateCounts branch also updates the count saveAndExit checks.
		this.checkedCount = remainCnt;
		int[] colors = new int[]{getResources().getColor(R.color.material_orange_400), getResources().getColor(R.color.material_cyan_300)};
		int[] values = new int[]{allottedCount, remainCnt};
		ringChart.setData(values, colors, totalCount);
	}
	
	final void runCardAllotTask(String id, int index){
		new RoomAllotWithRefreshTask(this, id, index);
	}
	
	final void reloadCards(){
		// Needs initData to have created progressDialog; it is shown before the reload task is
		// constructed.
		progressDialog.show();
		new RoomListLoadTask(this, TApplication.threadPool);
	}
	
	final void runCardSaveTask(){
		new PrintSerialTask(this);
	}
	/**
	 * 更新单选按钮计数与统计环形图
	 */
	public final void updateCounts(int roomsWithoutCard, int roomsWithCard, int from){
		// From 1, the uncarded count is trusted and the remainder is totalCount minus it. For
		// example, 10 rooms with 6 uncarded gives 6 and 4. From 2, roomsWithCard is trusted instead.
		// Other combinations change nothing.
		if(roomsWithoutCard >= roomsWithCard && from == 1){
			roomRadio.setText(roomsWithoutCard + getString(R.string.room_card_has_allot));
			cardRadio.setText((totalCount-roomsWithoutCard) + getString(R.string.room_card_not_allot));
			updateRingChart(roomsWithoutCard, totalCount-roomsWithoutCard);
		} else if(roomsWithoutCard <= roomsWithCard && from == 2){
			roomRadio.setText((totalCount-roomsWithCard) + getString(R.string.room_card_has_allot));
			cardRadio.setText(roomsWithCard + getString(R.string.room_card_not_allot));
			updateRingChart(totalCount-roomsWithCard, roomsWithCard);
		}
	}
	/**
	 * 判断第二页视图是否包含指定 id
	 */
	public final boolean hasCard(String rid){
		// The room id check is delegated to the second page.
		return cardPage.containsRoom(rid);
	}
	
	@Override
	protected final void initViews() {
		Bundle bundle = getIntent().getExtras();
		// Requires extras: getExtras returns null without them, while getInt returns 0 when only
		// the key is absent.
		totalCount = bundle.getInt(getString(R.string.key_room_count));
	}

	@Override
	protected final void initData() {
		// Set up front so the caller sees RESULT_OK however the screen closes.
		setResult(RESULT_OK);
		titleBar = (TitleView) findViewById(R.id.toptitle_accommodation);
		radioGroup = (RadioGroup) findViewById(R.id.rdg_room_card_allot);
		roomRadio = (RadioButton) findViewById(R.id.rb_room_card);
		cardRadio = (RadioButton) findViewById(R.id.rb_card_allot);
		pager = (CanelScrollViewPager) findViewById(R.id.viewpager_room_card);
		ringChart = (RingView) findViewById(R.id.allot_cards_chart_ring_view);
		titleBar.setTitle(getString(R.string.room_card_allot_title));
		ArrayList<View> views = new ArrayList<View>();
		roomPage = new AllotRoomCardView(this);
		cardPage = new RoomCardAllotView(this);
		views.add(roomPage);
		views.add(cardPage);
		ViewListPagerAdapter adapter = new ViewListPagerAdapter(views);
		pager.setAdapter(adapter);
		progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
		// The loading dialog has no cancel button or content text and cannot be cancelled.
		progressDialog.showCancelButton(false)
                      .showContentText(false)
                      .setTitleText(getString(R.string.card_loading))
                      .setCancelable(false);
	}

	@Override
	protected final void initListeners() {
		titleBar.setLeftIconListener(R.drawable.selector_btn_back, new RoomCardClickListener(this));
		titleBar.setRightButtonTextWithListener(getString(R.string.comfirm_save), new RoomRefreshClickListener(this));
		radioGroup.setOnCheckedChangeListener(new RoomCheckedListener(this));
	}
	/**
	 * 重新加载房卡列表
	 */
	public final void resetCardList(){
		// Reloads the second page starting from 0.
		cardPage.loadData(0);
	}
	
	@Override
	public void onClick(View view) {
		
	}
	/**
	 * 退出房卡分配页面
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		String tag = TApplication.routeManager.getCurrentHotelId();
		// The fetch task runs after super.onDestroy with the current hotel id.
		new RoomListFetchTask(this, TApplication.threadPool, tag);
	}
	/**
	 * 分房卡完毕，调用保存
	 */
	final void saveAndExit(){
		// Nonzero: the card flag, mode "3" and the saved route flags are applied only on the
		// first transition. Zero with the flag set: the card and regain flags are cleared and the
		// mode returns to "2".
		if(checkedCount != 0){
			if(!TApplication.routeManager.isCardAllotted()){
				TApplication.routeManager.setCardAllotted(true);
				TApplication.routeManager.setAllotMode("3");
				TableDao dao = new TableDao();
				dao.updateRollListStatus(TApplication.routeManager);
			}
		} else if(TApplication.routeManager.isCardAllotted()){
			//计数为 0 时清除房卡标记，模式改为 2
			TApplication.routeManager.setCardAllotted(false);
			TApplication.routeManager.setCardRegain(false);
			TApplication.routeManager.setAllotMode("2");
			TableDao dao = new TableDao();
			dao.updateRollListStatus(TApplication.routeManager);
		}
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// Only the first back press saves and finishes; super.onKeyDown is never called.
			saveAndExit();
		}
		 return false ;
	}
}
