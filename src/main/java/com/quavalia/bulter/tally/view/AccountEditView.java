/*
 * Edit page for tourist counts. initViews inflates the layout and finds the embedded PersonView,
 * and setRecord loads a stored record into it. saveAccount collects the edited counts into records
 * and hands this view to AccountSaveTask, which reads that list in the background.
 */
package com.quavalia.bulter.tally.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import java.util.ArrayList;

/**
 * 游客数填写详情
 *
 */
public final class AccountEditView extends RelativeLayout {

	private View contentView;
	private ScrollView scrollView;
	private PersonView personView;

	/**
	 * AccountSaveTask.doInBackground reads this through its owner reference, so it must be
	 * assigned before the task is built.
	 */
	ArrayList<ReportAccountBean> records;

	public AccountEditView(Context context) {
		super(context);
	}

	/*
	 * 保存数据
	 */
	public final void saveAccount() {
		if (personView == null) {
			// The pages were never filled (left before the records loaded): nothing shown, nothing
			// to save over the stored counts.
			return;
		}
		records = new ArrayList<ReportAccountBean>();
		records.add(personView.collectData());// 收集游客数

		new AccountSaveTask(this, TApplication.threadPool);
	}

	/*
	 * 初始化 设置游客数view
	 */
	public final void initViews(Context context) {
		// The constructor does not call this, so it must run before setRecord, which dereferences
		// personView.
		contentView = LayoutInflater.from(context).inflate(R.layout.tally_account_edit_view, null);
		this.addView(contentView);

		contentView.findViewById(R.id.line_header_good);
		scrollView = (ScrollView) contentView.findViewById(R.id.scrollview_account_edit);
		personView = (PersonView) contentView.findViewById(R.id.view_account_person);

		scrollView.setOnTouchListener(new KeyboardHideListener(this, context));//触摸时隐藏键盘
	}

	/*
	 * 设置数据
	 */
	public final void setRecord(ReportAccountBean record) {
		if (record != null) {
			personView.fillData(record);
		}
	}
}
