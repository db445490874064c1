/*
 * Shows one visitor group, with its name and members. The user can rename it, replace its members,
 * or open MsmEditActivity with them. The group arrives in the intent under spkey_bean and must be
 * present, since initData reads its name at once. Renames go through submitName and new member
 * lists arrive in onActivityResult; both set changed, which makes onDestroy create a
 * VisitorGroupExportTask.
 */
package com.quavalia.bulter.route.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.VisitorGroupAdapter;
import com.quavalia.bulter.route.bean.VisitorGroupBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.MemberNameComparator;
import com.quavalia.bulter.system.view.LetterIndexView;
import com.quavalia.bulter.system.view.TitleView;
import common.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 访客分组界面
 */
public class VisitorGroupActivity extends BaseActivity {
	private TitleView titleView;
	private EditText nameEdit;
	private ImageView editIcon;
	private LinearLayout editLayout;
	ListView memberList;
	private LetterIndexView letterIndex;
	TextView hintText;

	VisitorGroupAdapter memberAdapter;
	VisitorGroupBean group;

	public boolean changed = false;

	/**
	 * Only creates a VisitorGroupJsonUploadTask for this activity and the given name.
	 */
	void uploadGroupName(String name) {
		new VisitorGroupJsonUploadTask(this, name);
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_visitor_group;
	}

	@Override
	protected final void initViews() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			this.group = (VisitorGroupBean) bundle.getSerializable(getString(R.string.spkey_bean));
		}
	}

	@Override
	protected final void initData() {
		this.titleView = (TitleView) findViewById(R.id.titleView);
		this.nameEdit = (EditText) findViewById(R.id.nameEdit);
		this.editIcon = (ImageView) findViewById(R.id.editIcon);
		findViewById(R.id.deleteIcon);
		findViewById(R.id.nameLayout);
		this.editLayout = (LinearLayout) findViewById(R.id.editLayout);
		findViewById(R.id.searchEdit);
		this.memberList = (ListView) findViewById(R.id.memberList);
		this.letterIndex = (LetterIndexView) findViewById(R.id.letterIndex);
		this.hintText = (TextView) findViewById(R.id.hintText);

		this.titleView.showLeftIcon();
		this.titleView.setTitle(this.group.getGroupName());
		this.memberAdapter = new VisitorGroupAdapter(this, this.group.getBeanList());
		this.memberList.setAdapter(this.memberAdapter);
		this.nameEdit.setText(this.group.getGroupName());
	}

	@Override
	protected final void initListeners() {
		this.editLayout.setOnClickListener(this);
		this.editIcon.setOnClickListener(this);
		this.titleView.setRightButtonRes(R.string.add_crew,
				new VisitorGroupAddClickListener(this));
		this.nameEdit.setOnEditorActionListener(new VisitorGroupEditorActionListener(this));
		this.letterIndex.setVisibility(View.VISIBLE);
		this.letterIndex.setLetterListener(new VisitorGroupSearchListener(this));
		this.letterIndex.setHighlightColor(R.color.transparent);
		this.letterIndex.setTextColor2(R.color.font_grey);
		this.letterIndex.setLettersBold();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.editIcon:
			// The edit icon's content description works as a two-state switch. While it equals the
			// modified string, a click enables the name field, puts the cursor after the text,
			// focuses it, shows the keyboard and switches the description to the save string. In
			// any other state the click submits the name. Prefixing "" turns a null description
			// into text instead of throwing.
			if (getString(R.string.modified).equals("" + this.editIcon.getContentDescription())) {
				this.nameEdit.setEnabled(true);
				this.nameEdit.setSelection(this.nameEdit.getText().length());
				this.nameEdit.requestFocus();
				AppUtils.showSoftInput(nameEdit);
				this.editIcon.setContentDescription("" + getString(R.string.save));
			} else {
				submitName();
			}
			break;
		case R.id.editLayout:
			// TApplication.routeList is shared across screens; SendNoteActivity.initData, for one,
			// copies it. It is cleared and refilled with this group's members before
			// MsmEditActivity opens.
			TApplication.routeList.clear();
			TApplication.routeList.addAll(this.group.getBeanList());
			AppUtils.openActivity(this, MsmEditActivity.class);
			break;
		default:
			break;
		}
	}

	final void submitName() {
		String newName = nameEdit.getText().toString().trim();
		// A name that is empty after trimming is rejected with a toast, and nothing changes.
		if (AppUtils.isEmpty(newName)) {
			AppUtils.showToast(this, getString(R.string.group_name_empty));
			return;
		}
		// A name already in groupNames is rejected unless it equals this group's current name, so
		// re-saving an unchanged name is allowed.
		if (TApplication.groupNames.contains(newName)
				&& !TextUtils.equals(newName, this.group.getGroupName())) {
			AppUtils.showToast(this, getString(R.string.group_name_already_existing));
		} else {
			// After the rename runnable is queued, the field is locked and the keyboard hidden.
			// The icon goes back to the modified state, and the title and group name are updated
			// locally, so the next icon click re-enters edit mode.
			TaskExecutor.execute(new VisitorGroupRenameRunnable(this, newName));
			nameEdit.setEnabled(false);
			nameEdit.clearFocus();
			// 收起软键盘
			EditText editText = this.nameEdit;
			((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			editIcon.setContentDescription("" + getString(R.string.modified));
			titleView.setTitle(newName);
			group.setGroupName(newName);
			changed = true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 10 with RESULT_OK and non-null data is handled. The member list is
		// read from a bundle extra keyed by spkey_bean, which holds a serializable under the same
		// key, so that bundle must be present.
		if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
			this.group.getBeanList().clear();
			ArrayList list = (ArrayList) data.getBundleExtra(
					getString(R.string.spkey_bean)).getSerializable(getString(R.string.spkey_bean));
			this.group.getBeanList().addAll(list);
			Collections.sort(this.group.getBeanList(), new MemberNameComparator());
			this.memberAdapter.rebuildIndex();
			this.memberAdapter.notifyDataSetChanged();
			changed = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nothing is exported when neither a rename nor a member change happened.
		if (changed) {
			new VisitorGroupExportTask(this, TApplication.threadPool);
		}
	}
}
