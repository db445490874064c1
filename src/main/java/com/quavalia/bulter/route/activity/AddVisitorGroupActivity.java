/*
 * Lets the user name a new visitor group. Existing groups are loaded in the background; showGroups
 * records their names and numeric ids and prefills the name field with the group label plus the
 * next id. saveGroup rejects empty or already used names, saves the selection with the next id
 * through the adapter, and finishes with RESULT_OK. The next id is one above usedIds.last(), not
 * the first free gap. The back key goes through confirmExit.
 */
package com.quavalia.bulter.route.activity;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import common.AppUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.CheckableListAdapter;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.view.LetterIndexView;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class AddVisitorGroupActivity extends BaseActivity {
	TextView emptyView;
	EditText nameEdit;
	ListView groupListView;
	/**
	 * Sorted by IntegerAscComparator; last() gives the id that the next one is counted up from.
	 */
	TreeSet<Integer> usedIds;
	private TitleView titleView;
	List<MemberBean> groups;
	/**
	 * Maps group name to id for the duplicate check in saveGroup; when names repeat, the later id
	 * overwrites the earlier.
	 */
	HashMap<String, String> nameToId;
	CheckableListAdapter groupAdapter;
	private LetterIndexView letterIndex;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_add_visitor_group;
	}

	@Override
	protected final void initViews() {

	}

	@Override
	protected final void initData() {
		titleView = (TitleView) findViewById(R.id.toptitle_accommodation);
		groupListView = (ListView) findViewById(R.id.visitor_group_list);
		letterIndex = (LetterIndexView) findViewById(R.id.visitor_group_letter_index);
		emptyView = (TextView) findViewById(R.id.empty);
		nameEdit = (EditText) findViewById(R.id.group_search_edit);
		nameToId = new HashMap<String, String>();
		groups = new ArrayList<MemberBean>();
		usedIds = new TreeSet<Integer>(new IntegerAscComparator(this));
		titleView.setTitle(getString(R.string.tab_text_guide_third));
		groupAdapter = new CheckableListAdapter(this, groups);
		groupListView.setAdapter(groupAdapter);
		// A footer with the empty-group message is added unconditionally, padded 25 px top and
		// bottom.
		TextView view = new TextView(this);
		view.setTextColor(getResources().getColor(R.color.text_default));
		view.setTextSize(14);
		view.setText(getString(R.string.guide_group_empty));
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 25, 0, 25);
		view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		groupListView.addFooterView(view);
		SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
		dialog.setTitleText(getString(R.string.text_hoteldata_loading));
		dialog.setCanceledOnTouchOutside(false);
		// The progress dialog is handed to the load task and is not shown here.
		new GroupLoadTask(this, TApplication.threadPool, dialog);
	}

	@Override
	protected final void initListeners() {
		titleView.setLeftIconListener(R.drawable.selector_btn_back, new SaveClickListener(this));
		titleView.setRightButtonTextWithListener(getString(R.string.refresh), new RefreshClickListener(this));
		letterIndex.setVisibility(View.VISIBLE);
		letterIndex.setLetterListener(new AddVisitorGroupSearchListener(this));
		letterIndex.setHighlightColor(R.color.material_grey_100);
		letterIndex.setTextColor2(R.color.text_default);
		letterIndex.setLettersBold();
	}

	@Override
	public void onClick(View view) {
		
	}

	/**
	 * 校验输入的分组名，通过后以下一个可用编号添加分组并退出
	 */
	final void saveGroup() {
		String name = nameEdit.getText().toString().trim();
		if (AppUtils.isEmpty(name)) {
			AppUtils.showToast(this, getString(R.string.group_name_empty));
		} else if (nameToId.containsKey(name)) {
			AppUtils.showToast(this, getString(R.string.group_name_already_existing));
		} else {
			// Same numbering as showGroups: no ids gives "1", and ids {1, 2, 5} give "6".
			if (usedIds.size() == 0) {
				groupAdapter.saveSelection(name, "1");
			} else {
				groupAdapter.saveSelection(name, "" + (usedIds.last().intValue() + 1));
			}
			// The log task is constructed before the result is set and the activity finishes.
			new LogLoadTask(this, TApplication.threadPool);
			setResult(RESULT_OK);
			finish();
		}
	}

	final void runGroupNameTask(String value) {
		new GroupUploadTask(this, value);
	}

	final void confirmExit() {
		// With unsaved selections the user is asked whether to refresh or leave; otherwise the
		// screen just closes.
		if (groupAdapter.getSelectedCount() > 0) {
			AppUtils.showConfirmDialog(this, getString(R.string.tip_text_1), getString(R.string.tip_ok), getString(R.string.refresh),
					new DismissAndRefreshListener(this), getString(R.string.tip_cancel),
					new DismissAndFinishListener(this));
		} else {
			finish();
		}
	}

	/**
	 * 记录已有分组，并以下一个可用编号生成默认分组名
	 */
	final void showGroups() {
		for (MemberBean group : groups) {
			nameToId.put(group.getVisitorGroupName(), group.getVisitorGroupId());
			LogUtils.log("VisitorGroupName()" + group.getVisitorGroupName() + "VisitorGroupId()" + group.getVisitorGroupId());
			// Ids must be numeric text, since Integer.parseInt throws NumberFormatException
			// otherwise.
			usedIds.add(Integer.parseInt(group.getVisitorGroupId()));
		}
		// Each sorted id is written to the log.
		Iterator<Integer> iterator = usedIds.iterator();
		while (iterator.hasNext()) {
			LogUtils.log("treeSet" + iterator.next().intValue());
		}
		if (usedIds.size() == 0) {
			nameEdit.setText(getString(R.string.visitor_group) + "1");
		} else {
			nameEdit.setText(getString(R.string.visitor_group) + (usedIds.last().intValue() + 1));
		}
		// The caret moves to the end of the prefilled name before the keyboard is shown.
		nameEdit.setSelection(nameEdit.getText().length());
		AppUtils.showSoftInput(nameEdit);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) triggers confirmExit; super.onKeyDown is
		// never called.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			confirmExit();
		}
		return false;
	}
}
