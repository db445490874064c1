/*
 * Group and member directory screen. initData binds the views and builds the popup menu, the group
 * header list and the member list, then calls loadMembers. buildGroups turns the flat members list
 * into groups, groupMap and the shared TApplication.groupNames. onActivityResult merges members
 * returned from add or edit screens into members, re-sorts the list and rebuilds the adapter
 * index. The task classes receive the activity and work on its package-visible lists.
 */
package com.quavalia.bulter.route.activity;

import android.content.Intent;
import com.daimajia.swipe.util.Attributes;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.GroupListAdapter;
import com.quavalia.bulter.route.adapter.MemberListAdapter;
import com.quavalia.bulter.route.adapter.OptionAdapter;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.bean.VisitorGroupBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.RouteSorter;
import com.quavalia.bulter.system.view.CaculSizeListView;
import com.quavalia.bulter.system.view.LetterIndexView;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 名录管理活动
 */
public class ListManagementActivity extends BaseActivity {
	
	private TitleView titleView;
	private LinearLayout addPanel;
	
	private LetterIndexView letterIndex;
	ListView listView;
	TextView emptyText;
	/**
	 * Left empty; clicks here are handled by the separate listener objects set in initListeners.
	 */
	@Override
	public void onClick(View v) {}
	
	/**
	 * Anchored to the title bar's right icon and toggled by PopupToggleListener. Item picks go to
	 * ItemPickListener.
	 */
	ListPopupWindow popupMenu;
	private OptionAdapter popupAdapter;
	
	/**头部视图*/
	private CaculSizeListView headerView;
	
	/**适配器*/
	GroupListAdapter groupAdapter;
	/**
	 * Backs the main ListView and is created in Multiple swipe mode.
	 */
	MemberListAdapter memberAdapter;

	/**数据列表*/
	List<MemberBean> members;
	
	/**
	 * Holds only groups whose id is not 0. groupMap holds every group id, including 0.
	 */
	List<VisitorGroupBean> groups;
	/** 作为数据转换容器*/
	HashMap<String, VisitorGroupBean> groupMap;

	/**
	 * The keyword is passed straight to a new VisitorGroupUploadTask, and the task instance is not
	 * kept.
	 */
	static void queryMembers(ListManagementActivity activity, String keyword) {
		new VisitorGroupUploadTask(activity, keyword);
	}

	/**
	 * 按分组整理成员，分组编号为0的不显示在分组列表中
	 */
	static void buildGroups(ListManagementActivity activity) {
		// All three collections are cleared first, so a rebuild never duplicates groups.
		// TApplication.groupNames is shared state outside this activity.
		activity.groups.clear();
		activity.groupMap.clear();
		TApplication.groupNames.clear();
		for (MemberBean member : activity.members) {
			// A member whose group already exists is appended to that group. Only the first member
			// of each id creates a group and supplies its name.
			if (activity.groupMap.containsKey(member.getGroupId())) {
				activity.groupMap.get(member.getGroupId()).getMembers().add(member);
				continue;
			}
			VisitorGroupBean group = new VisitorGroupBean();
			group.setGroupName(member.getGroupTitle());
			group.setGroupId(member.getGroupId());
			group.getMembers().add(member);
			activity.groupMap.put(member.getGroupId(), group);
			// The id must parse as an int, or NumberFormatException is thrown. For example, ids
			// "0", "2", "2" give groupMap two entries but groups one entry holding two members.
			if (Integer.parseInt(member.getGroupId()) != 0) {
				activity.groups.add(group);
				TApplication.groupNames.add(group.getGroupName());
			}
		}
		LogUtils.debug("requestGroup" + TApplication.groupNames.toString());
		activity.groupAdapter.notifyDataSetChanged();
	}
	
	/**
	 * activity layout id
	 */
	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_list_management2;
	}

	@Override
	protected final void initViews() {}

	@Override
	protected final void initData() {
		// The views are bound here rather than in initViews, which is empty.
		titleView = (TitleView) findViewById(R.id.title_view);
		addPanel = (LinearLayout) findViewById(R.id.panel_add);
		letterIndex = (LetterIndexView) findViewById(R.id.view_letter_index);
		listView = (ListView) findViewById(R.id.list_groups);
	
		emptyText = (TextView) findViewById(R.id.text_empty);

		popupMenu = new ListPopupWindow(this);
		popupMenu.setAnchorView(titleView.getRightIconButton());
		popupMenu.setWidth(getResources().getDimensionPixelOffset(R.dimen.width_popup_menu));
		popupMenu.setModal(true);
		popupMenu.setListSelector(getResources().getDrawable(R.color.gary_background));
		popupMenu.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_menu_background));
		popupAdapter = new OptionAdapter(this, getResources().getStringArray(R.array.arr_add_relative_type));
		
		popupMenu.setAdapter(popupAdapter);
		
		groupMap = new HashMap<String,VisitorGroupBean>();
		
		// Inflated as a list view of its own and placed as the header of listView, so the group
		// list scrolls above the members.
		headerView = (CaculSizeListView) View.inflate(this, R.layout.layout_group_view, null);
		
		members = new ArrayList<MemberBean>();
		groups = new ArrayList<VisitorGroupBean>();
	
		titleView.setTitle(R.string.str_management_groups);
		titleView.showLeftIcon();

		groupAdapter = new GroupListAdapter(this, groups);
		headerView.setAdapter(groupAdapter);
		
		memberAdapter = new MemberListAdapter(this, members);
		memberAdapter.setMode(Attributes.Mode.Multiple);
		
		// A fixed "empty" text is added as a footer, so it shows below the member rows whether or
		// not members is empty.
		TextView tv = new TextView(this);
		tv.setTextColor(getResources().getColor(R.color.gary_dark2));
		tv.setTextSize(14);
		tv.setText(getString(R.string.str_empty));
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 25, 0, 25);
		
		tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		
		// Header and footer are added before setAdapter. Older Android versions reject
		// addHeaderView after an adapter is set.
		listView.addFooterView(tv);
		//添加头部视图
		listView.addHeaderView(headerView);
		listView.setAdapter(memberAdapter);
	
		loadMembers();
	}
	
	
	@Override
	protected final void initListeners() {
		titleView.setRightIcon(R.drawable.add, new PopupToggleListener(this));
		addPanel.setOnClickListener(new EditNavigationListener(this));
		
	
		popupMenu.setOnItemClickListener(new ItemPickListener(this));
		
		letterIndex.setVisibility(View.VISIBLE);
		
		letterIndex.setLetterListener(new SearchResultListener(this));
		
		letterIndex.setHighlightColor(R.color.gary_background);
		
		letterIndex.setTextColor2(R.color.gary_dark2);
		
		letterIndex.setLettersBold();
	}
	
	/**
	 * 加载成员数据
	 */
	public final void loadMembers() {
		// A fresh progress dialog is built on every load. It cannot be dismissed by tapping
		// outside it.
		SweetAlertDialog dialog=new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
		dialog.setTitleText(getString(R.string.app_loading_tip));
		
		dialog.setCanceledOnTouchOutside(false);
		new ListManagementLoadTask(this, TApplication.threadPool,dialog);
	}
	
	/**
	 * Starts a new export task on the shared thread pool. Nothing is refreshed directly here.
	 */
	public final void refreshGroups() {
		new MemberJsonExportTask(ListManagementActivity.this, TApplication.threadPool);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 adds the returned member. The list is then sorted with RouteSorter(0), and the
		// index is rebuilt before notifying, so the letter sections match the new order.
		if(requestCode== 1 && resultCode==RESULT_OK && data!=null){
			MemberBean member = (MemberBean) data.getSerializableExtra(getString(R.string.app_extra_object));
			members.add(member);
			RouteSorter sorter = new RouteSorter(0);
			Collections.sort(members, sorter);
			
			memberAdapter.rebuildIndex();
			memberAdapter.notifyDataSetChanged();
		}else if((requestCode==3 && resultCode==RESULT_OK && data!=null) ||(requestCode==2&&resultCode==RESULT_OK&&data!=null)){
				MemberBean member = (MemberBean) data.getSerializableExtra(getString(R.string.app_extra_object));
				members.remove(MemberListAdapter.selectedPosition);
				members.add(MemberListAdapter.selectedPosition, member);
				RouteSorter sorter = new RouteSorter(0);
				Collections.sort(members, sorter);
				
				memberAdapter.rebuildIndex();
				memberAdapter.notifyDataSetChanged();
		} else if (requestCode == 4) {
			loadMembers();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
