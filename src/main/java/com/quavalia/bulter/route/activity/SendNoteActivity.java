/*
 * Shows route members on four SendNoteTabView pages, all members plus three status groups, and
 * tracks which of them are selected. initData copies TApplication.routeList into allMembers, and
 * splitMembers sorts each member into pendingMembers, sentMembers or unsentMembers before
 * refreshLists hands each list to its page. Selections live in the static selectedItems map, which
 * outlives the activity unless initData resets it. Regrouping, sorting and selection changes
 * refresh the pages or the title and select-all box, and some of them post messages to
 * SendNoteHandler.
 */
package com.quavalia.bulter.route.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.view.SendNoteTabView;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.adapter.ViewListPagerAdapter;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.RouteSorter;
import com.quavalia.bulter.system.view.CanelScrollViewPager;
import com.quavalia.bulter.system.view.TitleView;
import common.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/*++++++++++++++++++++发送传票----------------*/
public class SendNoteActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	/**
	 * 页面控件
	 */
	private TitleView titleView;

	CanelScrollViewPager viewPager;
	private ViewListPagerAdapter pagerAdapter;
	private ArrayList<View> pageViews;

	SendNoteTabView listAll;
	SendNoteTabView listTwo;
	SendNoteTabView listThree;
	SendNoteTabView listOne;

	CheckBox selectAllBox;
	Button filterButton;
	Button statusButton;

	/**
	 * 访客相关
	 */
	ArrayList<MemberBean> allMembers = new ArrayList<MemberBean>();
	ArrayList<MemberBean> sentMembers = new ArrayList<MemberBean>();
	ArrayList<MemberBean> unsentMembers = new ArrayList<MemberBean>();
	ArrayList<MemberBean> pendingMembers = new ArrayList<MemberBean>();
	/**
	 * 被选中的访客
	 */
	public static Map<String, String> selectedItems = new HashMap<String, String>();
	int selectedCount = 0;
	int currentPage = 0;
	int filterType = 0;
	int pendingCount = 0;

	/**
	 * Read from the launching intent under intent_key_boolean in initViews, and true when the
	 * extra is absent.
	 */
	private boolean resetOnStart = true;

	Handler handler = new SendNoteHandler(SendNoteActivity.this);

	/**
	 * 按改变后的成员状态重新分组，并刷新各分页
	 */
	void updateMemberStatus(int page, int position, MemberBean changed) {
		this.pendingMembers.clear();
		this.sentMembers.clear();
		this.unsentMembers.clear();
		// Each member whose email equals the changed one takes its status, then every member is
		// regrouped: "0" goes to pendingMembers, "1" to sentMembers, "2" or "-1" to unsentMembers,
		// and anything else to none of them. For example, a member going from "0" to "1" moves
		// from pendingMembers to sentMembers. The statuses and the changed email must be non-null,
		// since equals is called on them.
		for (MemberBean entity : this.allMembers) {
			if (changed.getMemberEmail().equals(entity.getMemberEmail())) {
				entity.setStatus(changed.getStatus());
			}
			if (entity.getStatus().equals("0")) {
				this.pendingMembers.add(entity);
				continue;
			}
			if (entity.getStatus().equals("1")) {
				this.sentMembers.add(entity);
				continue;
			}
			if (entity.getStatus().equals("2") || entity.getStatus().equals("-1")) {
				this.unsentMembers.add(entity);
				continue;
			}
		}
		// The group lists hold the same objects as allMembers, so allMembers already carries the
		// new status; only the three group pages are refreshed here.
		this.listOne.refresh();
		this.listThree.refresh();
		this.listTwo.refresh();
		AppUtils.sendEmptyMessage(this.handler, 3);
	}

	void notifyAllDataChange() {
		LogUtils.print("notifyAllDataChange \u901a\u77e5\u6240\u6709\u5217\u8868\u5237\u65b0=============");
		this.listOne.refresh();
		this.listAll.refresh();
		this.listThree.refresh();
		this.listTwo.refresh();
	}

	/**
	 * 按指定方式排序所有列表，并通知界面
	 */
	void sortMembers(int sortType) {
		RouteSorter comparator = new RouteSorter(sortType);
		// One comparator is applied to all four lists, so every page shows the same order for a
		// given sortType.
		Collections.sort(this.allMembers, comparator);
		Collections.sort(this.pendingMembers, comparator);
		Collections.sort(this.unsentMembers, comparator);
		Collections.sort(this.sentMembers, comparator);
		AppUtils.sendMessage(this.handler, 2, Integer.valueOf(sortType));
	}

	/**
	 * Sets the select-all box from the list on the current page.
	 */
	static void refreshPageStatus(SendNoteActivity activity) {
		// The array matches the page order set in initData, so currentPage 2 picks listThree; a
		// value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		SendNoteTabView[] pages = {activity.listAll, activity.listTwo, activity.listThree, activity.listOne};
		SendNoteTabView page = pages[activity.currentPage];
		page.syncSelection();
		if (page.isAllSelected()) {
			activity.selectAllBox.setChecked(true);
			activity.selectAllBox.setText(activity.getString(R.string.AppUtils_070));
		} else {
			activity.selectAllBox.setChecked(false);
			activity.selectAllBox.setText(activity.getString(R.string.AppUtils_069));
		}
	}

	/**
	 * Shows how many members are picked in the title.
	 */
	static void updateSelectedCount(SendNoteActivity activity, int count) {
		// The count is the size of the shared selectedItems map; with 4 entries the title is the
		// media_sms_sum_member text followed by "(4)".
		activity.selectedCount = selectedItems.size();
		activity.titleView.setTitle(activity.getString(R.string.media_sms_sum_member) + "(" + activity.selectedCount + ")");
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_send_note;
	}

	@Override
	protected final void initViews() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			this.resetOnStart = bundle.getBoolean(getString(R.string.intent_key_boolean), true);
		}
	}

	@Override
	protected final void initData() {
		// selectedItems is static, so without this reset the selections from an earlier instance
		// remain; a launch with the boolean extra set to false keeps them.
		if (this.resetOnStart) {
			selectedItems = new HashMap<String, String>();
		}
		this.titleView = (TitleView) findViewById(R.id.titleView);
		this.viewPager = (CanelScrollViewPager) findViewById(R.id.activity_sendnote_viewpager);
		this.filterButton = (Button) findViewById(R.id.statusFilterButton);
		this.statusButton = (Button) findViewById(R.id.statusPageButton);
		this.selectAllBox = (CheckBox) findViewById(R.id.selectAllBox);

		this.titleView.setTitle(R.string.media_sms_sum_member);
		this.pageViews = new ArrayList<View>();
		// Pages go in the order listAll, listTwo, listThree, listOne, which gives
		// refreshPageStatus its currentPage indices 0 to 3.
		listAll = new SendNoteTabView(SendNoteActivity.this, handler, 0);
		listTwo = new SendNoteTabView(SendNoteActivity.this, handler, 2);
		listThree = new SendNoteTabView(SendNoteActivity.this, handler, 3);
		listOne = new SendNoteTabView(SendNoteActivity.this, handler, 1);
		this.pageViews.add(listAll);
		this.pageViews.add(listTwo);
		this.pageViews.add(listThree);
		this.pageViews.add(listOne);

		this.pagerAdapter = new ViewListPagerAdapter(pageViews);
		this.viewPager.setAdapter(pagerAdapter);
		this.allMembers.clear();
		this.allMembers.addAll(TApplication.routeList);
		this.splitMembers();
		// This count holds only because splitMembers has already filled sentMembers.
		statusButton.setText(sentMembers.size() + getString(R.string.activity_rollcall_onarrival));
		if (listAll.isAllSelected()) {
			this.selectAllBox.setChecked(true);
			this.selectAllBox.setText(getString(R.string.cancel));
		} else {
			this.selectAllBox.setChecked(false);
			this.selectAllBox.setText(getString(R.string.check_all));
		}
	}

	final void refreshLists() {
		listAll.setMemberList(this.allMembers);
		listThree.setMemberList(this.unsentMembers);
		listTwo.setMemberList(this.sentMembers);
		listOne.setMemberList(pendingMembers);
		listAll.syncSelection();
	}

	@Override
	protected final void initListeners() {
		titleView.showLeftIcon();
		titleView.setRightButtonRes(R.string.confirm, new NoteRightClickListener(this));
		this.filterButton.setOnClickListener(this);
		this.viewPager.setOnPageChangeListener(new NotePageChangeListener(this));
		this.statusButton.setOnClickListener(this);
		this.listAll.initLetterIndex();
		this.listOne.initLetterIndex();
		this.listTwo.initLetterIndex();
		this.listThree.initLetterIndex();
		this.selectAllBox.setOnClickListener(new NoteTabClickListener(this));
		this.selectAllBox.setOnCheckedChangeListener(new NoOpCheckedListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.statusFilterButton:
				AppUtils.showListDialog(SendNoteActivity.this, null, getResources()
						.getStringArray(R.array.note_status_filter), 80, null,
						new NoteTypeDialogListener(this));
				break;
			case R.id.statusPageButton:
				// Counts are read at click time. With 3 sent, 1 unsent and 2 pending members, the
				// entries begin with 3, 1 and 2, then comes the all entry; SendNoteTabCallback
				// handles the pick.
				AppUtils.showListDialog(SendNoteActivity.this, null, new String[]{
								sentMembers.size() + getString(R.string.activity_rollcall_onarrival),
								unsentMembers.size() + getString(R.string.activity_rollcall_noarrival),
								pendingMembers.size() + getString(R.string.activity_rollcall_absent),
								getString(R.string.activity_rollcall_all)}, 80,
						null, new SendNoteTabCallback(this));
				break;
			default:
				break;
		}
	}

	/**
	 * Groups members the same way as updateMemberStatus but changes no status. Each call rebuilds
	 * the groups from allMembers alone, then refreshLists pushes them to the pages.
	 */
	private void splitMembers() {
		// 确保每次清空数据
		this.pendingMembers.clear();
		this.sentMembers.clear();
		this.unsentMembers.clear();
		for (MemberBean entity : this.allMembers) {
			if (entity.getStatus().equals("0")) {
				this.pendingMembers.add(entity);
				continue;
			}
			if (entity.getStatus().equals("1")) {
				this.sentMembers.add(entity);
				continue;
			}
			if (entity.getStatus().equals("2") || entity.getStatus().equals("-1")) {
				this.unsentMembers.add(entity);
				continue;
			}
		}
		this.refreshLists();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}
}
