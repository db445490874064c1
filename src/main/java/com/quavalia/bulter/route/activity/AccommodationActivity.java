/*
 * Shows accommodation statistics for the current hotel: it builds a hotel menu from the route
 * data, loads room data for the matching hotel, and turns a member list into counts, labels and
 * three ring charts. loadRoomList fills roomTypes and roomTypeMaps, puts the current hotel's name
 * in the title and passes its id to loadRoomData. updateStatistics rebuilds roomGroups,
 * roomGroupMap and the three counters from scratch, and onClick reads them when it opens the
 * allotment screens. Background work and event handling go to helper task and listener objects
 * that receive this activity. A RESULT_OK from any started screen constructs a reload task.
 */
package com.quavalia.bulter.route.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import common.AppUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.RouteMenuAdapter;
import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.HotelsBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.util.RouteDataParser;
import com.quavalia.bulter.route.view.KeyValueInputView;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.RingView;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccommodationActivity extends BaseActivity {
	/** 顶部标题栏*/
	private TitleView titleView;
	/** 团员总数*/
	TextView totalRoomView;
	TextView allottedRoomView;
	TextView vacantRoomView;
	TextView roomTypeView;
	TextView occupiedView;
	TextView unoccupiedView;
	TextView checkedInView;
	TextView checkedOutView;
	TextView cardAllottedView;
	TextView cardVacantView;
	/** 当前酒店名称*/
	TextView roomNameView;
	/**
	 * Rings for the total, card-holding and checked-in ratios; updateStatistics fills each with a
	 * two-part value array and a total.
	 */
	RingView totalRing;
	RingView occupiedRing;
	RingView checkedInRing;
	/** 团员分房入口*/
	private LinearLayout allotLayout;
	/** 团员分配房卡入口*/
	LinearLayout allotCardLayout;
	/** 团员回收房卡入口*/
	LinearLayout regainCardLayout;
	/** 房卡分配空白提示*/
	LinearLayout allotCardEmptyLayout;
	/** 房卡回收空白提示*/
	LinearLayout regainCardEmptyLayout;
	
	/** 房间数据*/
	ArrayList<GroupBean> roomGroups = new ArrayList<>();
	/** 房间数据*/
	HashMap<String, GroupBean> roomGroupMap = new HashMap<String, GroupBean>();
	/**
	 * Derived in updateStatistics: allottedCount counts members whose allot status is "1",
	 * occupiedCount counts room groups with a non-empty room card, and checkedInCount counts
	 * groups whose first member is checked in; onClick passes occupiedCount on to the card regain
	 * screen.
	 */
	int allottedCount = 0;
	int occupiedCount = 0;
	int checkedInCount = 0;
	/** 酒店列表数据源*/
	ArrayList<HotelsBean> roomTypes = new ArrayList<HotelsBean>();
	/** 酒店列表数据源*/
	ArrayList<HashMap<String, String>> roomTypeMaps = new ArrayList<HashMap<String,String>>();
	/**
	 * Created by showRouteDialog each time it runs; it hosts a KeyValueInputView.
	 */
	PopupDialog loadingDialog;
	/** 酒店选择菜单*/
	ListPopupWindow roomPopup;
	/** 菜单下拉框适配器*/
	RouteMenuAdapter roomAdapter;
	/** 弹出对话框*/
	SweetAlertDialog alertDialog;
	
	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_accommodation;
	}
	
	@Override
	protected final void initViews() {
		
	}
	/**
	 * 获取房间数据
	 * @param cacheKey 酒店Id
	 */
	final void loadRoomData(String cacheKey){
		// loadRoomList passes an empty key here when the route data yields no hotels.
		new AccommodationRoomQueryTask(this, cacheKey);
	}
	
	/**
	 * These wrappers each construct one task with this activity, adding the shared
	 * TApplication.threadPool where that task's constructor takes it.
	 */
	final void runDataTask(String data){
		new AccommodationExportTask(this, TApplication.threadPool, data);
	}
	
	final void runSyncTask(String first, String second){
		new AccommodationAddTask(this, first, second);
	}
	
	final void runListTask(ArrayList list){
		new AccommodationSaveTask(this, TApplication.threadPool, list);
	}
	
	final void runHotelTask(String data){
		new AccommodationQueryTask(this, data);
	}
	
	/**
	 * 按团员数据刷新各项统计数字与环形图
	 */
	final void updateStatistics(List<MemberBean> members){
		// Counters, map and list are reset first, so repeated calls replace the figures instead of
		// adding to them.
		allottedCount = 0;
		occupiedCount = 0;
		checkedInCount = 0;
		roomGroupMap.clear();
		roomGroups.clear();
		totalRoomView.setText(String.valueOf(members.size()));
		ArrayList<MemberBean> typeMembers = new ArrayList<>();
		ArrayList<MemberBean> otherMembers = new ArrayList<>();
		HashMap<String, String> roomTypeMap = new HashMap<>();
		for(MemberBean member : members){
			// Member type, room type id and allot status must be non-null, since equals is called
			// on each of them.
			if(member.getMemberType().equals("1")){
				typeMembers.add(member);
			} else {
				otherMembers.add(member);
			}
			// Room type id "0" is not counted; each other id is counted once, keeping the first
			// name seen.
			if(!member.getRoomTypeId().equals("0") && !roomTypeMap.containsKey(member.getRoomTypeId())){
				roomTypeMap.put(member.getRoomTypeId(), member.getRoomTypeName());
			}
			if(member.getAllotStatus().equals("1")){
				allottedCount++;
				//同一房间的团员归入同一分组
				if(roomGroupMap.containsKey(member.getRoomId())){
					roomGroupMap.get(member.getRoomId()).getMembers().add(member);
					continue;
				}
				GroupBean group = new GroupBean();
				group.setRoomId(member.getRoomId());
				group.setRoomName(member.getRoomName());
				group.getMembers().add(member);
				roomGroupMap.put(member.getRoomId(), group);
				roomGroups.add(group);
			}
		}
		// Each group is created holding one member, so get(0) below always exists; check-in is
		// judged by that first member only.
		for(int i = 0; i < roomGroups.size(); i++){
			if(!TextUtils.isEmpty(roomGroups.get(i).getRoomCard())){
				occupiedCount++;
			}
			if(TextUtils.equals(((MemberBean) roomGroups.get(i).getMembers().get(0)).getCheckInStatus(), "1")){
				checkedInCount++;
			}
		}
		// Members of type "1" go to allottedRoomView and all others to vacantRoomView, so the two
		// figures add up to members.size().
		allottedRoomView.setText(String.valueOf(typeMembers.size()));
		vacantRoomView.setText(String.valueOf(otherMembers.size()));
		roomTypeView.setText(String.valueOf(roomTypeMap.size()));
		occupiedView.setText(String.valueOf(occupiedCount) + " " + getString(R.string.room_card_has_allot));
		// Unoccupied is the group count minus card-holding groups; e.g. 5 groups with 2 cards
		// shows 3.
		unoccupiedView.setText(String.valueOf(roomGroups.size() - occupiedCount) + " " + getString(R.string.room_card_not_allot));
		checkedInView.setText(String.valueOf(checkedInCount) + " " + getString(R.string.receive));
		checkedOutView.setText(String.valueOf(occupiedCount - checkedInCount) + " " + getString(R.string.unreceived));
		cardAllottedView.setText(String.valueOf(allottedCount) + " " + getString(R.string.group_checked_count));
		cardVacantView.setText(String.valueOf(members.size() - allottedCount) + " " + getString(R.string.room_allotted_count));
		// The total ring is measured against TApplication.pendingRoutes.size(), not
		// members.size(); e.g. 20 pending and 8 allotted gives segments {12, 8}.
		int[] totalValues = new int[]{TApplication.pendingRoutes.size() - allottedCount, allottedCount};
		int[] colors = new int[]{Color.RED, getResources().getColor(R.color.material_cyan_300)};
		totalRing.setData(totalValues, colors, TApplication.pendingRoutes.size());
		// Room ring splits groups into uncarded and carded; the check-in ring splits carded rooms
		// into not checked in and checked in.
		int[] roomValues = new int[]{roomGroups.size() - occupiedCount, occupiedCount};
		occupiedRing.setData(roomValues, colors, roomGroups.size());
		int[] checkInValues = new int[]{occupiedCount - checkedInCount, checkedInCount};
		checkedInRing.setData(checkInValues, colors, occupiedCount);
		// With no allotted member the card allot entry stops taking clicks and its empty hint is
		// shown.
		if(allottedCount == 0){
			allotCardLayout.setClickable(false);
			allotCardEmptyLayout.setVisibility(View.VISIBLE);
		} else {
			allotCardLayout.setClickable(true);
			allotCardEmptyLayout.setVisibility(View.GONE);
		}
		// The same applies to the card regain entry when no room holds a card.
		if(occupiedCount == 0){
			regainCardLayout.setClickable(false);
			regainCardEmptyLayout.setVisibility(View.VISIBLE);
		} else {
			regainCardLayout.setClickable(true);
			regainCardEmptyLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * 加载酒店列表
	 */
	final void loadRoomList(){
		// Both lists are cleared and refilled, and roomAdapter keeps a reference to roomTypeMaps,
		// so the menu reflects the new content.
		roomTypes.clear();
		roomTypeMaps.clear();
		roomTypes.addAll(RouteDataParser.parseHotels(TApplication.routeManager.getRouteData()));
		int tag = -1;
		for(int i = 0; i < roomTypes.size(); i++){
			// Nameless hotels are left out of the menu but stay in roomTypes, so tag is an index
			// into roomTypes, not into roomTypeMaps.
			if(TextUtils.isEmpty(roomTypes.get(i).getHotelName())){
				continue;
			}
			HashMap<String, String> hotel = new HashMap<String, String>();
			hotel.put("name", roomTypes.get(i).getHotelName());
			hotel.put("id", roomTypes.get(i).getHotelId());
			hotel.put("type", "0");
			roomTypeMaps.add(hotel);
			// If several hotels match the current id, the last match sets the title and tag.
			if(TextUtils.equals(TApplication.routeManager.getCurrentHotelId(), roomTypes.get(i).getHotelId())){
				roomNameView.setText(roomTypes.get(i).getHotelName());
				tag = i;
			}
		}
		// A closing menu entry of type "1" follows the hotel entries of type "0".
		HashMap<String, String> hotel = new HashMap<String, String>();
		hotel.put("name", getString(R.string.switch_hotel));
		hotel.put("type", "1");
		roomTypeMaps.add(hotel);
		if(roomTypes.size() > 0){
			// Replaces the warning dialog created in initData.
			alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
			alertDialog.setTitleText(getString(R.string.text_hoteldata_loading));
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
			// With no hotel matching the current id the progress dialog is dismissed at once;
			// otherwise it stays up while the room data for roomTypes.get(tag) loads.
			if(tag == -1){
				alertDialog.dismiss();
			} else {
				loadRoomData(roomTypes.get(tag).getHotelId());
			}
		} else {
			loadRoomData("");
		}
	}
	
	final void showRouteDialog(){
		loadingDialog = new PopupDialog(this);
		KeyValueInputView dialogView = new KeyValueInputView(this, loadingDialog);
		// The input view is attached and the dialog shown before the callback is set.
		loadingDialog.setDialogView(dialogView, false);
		loadingDialog.show();
		dialogView.setListener(new AccommodationInputCallback(this));
	}
	
	/**
	 * 通过 TaskExecutor 执行后台任务
	 */
	public final void fetchRoomData(String cacheKey){
		// A new TaskExecutor is made for each call to run the delete runnable with the given key.
		TaskExecutor executor = new TaskExecutor();
		executor.execute(new AccommodationDeleteRunnable(this, cacheKey));
	}

	@Override
	protected final void initData() {
		alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
		titleView = (TitleView) findViewById(R.id.toptitle_accommodation);
		
		totalRoomView = (TextView) findViewById(R.id.accommodation_total_room_num);
		allottedRoomView = (TextView) findViewById(R.id.accommodation_allot_room_num);
		vacantRoomView = (TextView) findViewById(R.id.accommodation_vacant_room_num);
		roomTypeView = (TextView) findViewById(R.id.text_room_two_bed);
		occupiedView = (TextView) findViewById(R.id.accommodation_checked_in_num_room);
		unoccupiedView = (TextView) findViewById(R.id.accommodation_no_checked_in_num_room);
		checkedInView = (TextView) findViewById(R.id.accommodation_checked_in_num);
		checkedOutView = (TextView) findViewById(R.id.accommodation_no_checked_in_num);
		cardAllottedView = (TextView) findViewById(R.id.accommodation_allot_card_num);
		cardVacantView = (TextView) findViewById(R.id.accommodation_allot_card_num_vacant);
		allotLayout = (LinearLayout) findViewById(R.id.room_allot_data_show_panel);
		allotCardLayout = (LinearLayout) findViewById(R.id.room_allot_card_show_panel);
		regainCardLayout = (LinearLayout) findViewById(R.id.room_regain_card_show_panel);
		allotCardEmptyLayout = (LinearLayout) findViewById(R.id.room_allot_card_show_empty_panel);
		regainCardEmptyLayout = (LinearLayout) findViewById(R.id.room_regain_card_show_empty_panel);
		findViewById(R.id.linear_room_gray);
		
		totalRing = (RingView) findViewById(R.id.accommodation_allot_card_tiny_view);
		occupiedRing = (RingView) findViewById(R.id.accommodation_checked_in_num_view);
		checkedInRing = (RingView)findViewById(R.id.accommodation_checked_in_num_tiny_view);
		
		roomNameView = (TextView) findViewById(R.id.room_title);
		
		titleView.setTitle(R.string.tab_accommodation);
		titleView.showLeftIcon();
		// loadRoomList runs before the popup and adapter exist, so the adapter below starts with
		// the already filled roomTypeMaps.
		loadRoomList();
		roomPopup = new ListPopupWindow(this);
		// The hotel menu drops down from the title's right icon.
		roomPopup.setAnchorView(titleView.getRightIconButton());
		roomPopup.setWidth(getResources().getDimensionPixelOffset(R.dimen.dp_150));
		roomPopup.setModal(true);
		roomPopup.setListSelector(getResources().getDrawable(R.color.material_grey_100));
		roomPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_spinner_popup));
		roomAdapter = new RouteMenuAdapter(this, roomTypeMaps);
		roomPopup.setAdapter(roomAdapter);
	}

	@Override
	protected final void initListeners() {
		// This activity handles the three panel clicks in onClick; the right icon and the popup
		// items get their own listener objects.
		allotLayout.setOnClickListener(this);
		allotCardLayout.setOnClickListener(this);
		regainCardLayout.setOnClickListener(this);
		titleView.setRightIcon(R.drawable.selector_spinner, new AccommodationToggleClickListener(this));
		roomPopup.setOnItemClickListener(new AccommodationItemClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is checked, so a RESULT_OK from any request code starts the reload task.
		switch (resultCode) {
		case RESULT_OK:
			new AccommodationLoadTask(this, TApplication.threadPool);
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		Bundle bundle = new Bundle();
		switch (id) {
		case R.id.room_allot_data_show_panel:
			// Room allotment is refused with a toast when no hotels were parsed, or when card use
			// is not enabled in the route manager.
			if(roomTypes.size() == 0){
				AppUtils.showToast(this, getString(R.string.guide_no_room_guest));
				break;
			}
			if(!TApplication.routeManager.isCardEnabled()){
				AppUtils.showToast(this, getString(R.string.guide_sync_room_guest));
				break;
			}
			AppUtils.startActivityForResult(this, AllotRoomActivity.class, 1);
			break;
		case R.id.room_allot_card_show_panel:
			// AllotRoomCardActivity reads this count as its totalCount in initViews.
			bundle.putInt(getString(R.string.key_room_count), roomGroups.size());
			AppUtils.startActivityForResult(this, AllotRoomCardActivity.class, bundle, 1);
			break;
		case R.id.room_regain_card_show_panel:
			// The regain screen gets the number of card-holding rooms.
			bundle.putInt(getString(R.string.key_room_count), occupiedCount);
			AppUtils.startActivityForResult(this, RegainRoomCardActivity.class, bundle, 1);
			break;
		}
	}
}
