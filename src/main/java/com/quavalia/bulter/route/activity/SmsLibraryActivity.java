/*
 * Shows SMS entries in two lists: smsList in the main ListView and footerList in a
 * CaculSizeListView inside an inflated footer, each with its own SmsAdapter. initData wires both,
 * then creates SmsLibraryLoadTagTask through loadSmsList and SmsLibraryLoadTask on the shared
 * thread pool. onActivityResult clears smsList and reloads it when a child screen returns
 * RESULT_OK.
 */
package com.quavalia.bulter.route.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.adapter.SmsAdapter;
import com.quavalia.bulter.route.bean.ConfigBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.CaculSizeListView;
import com.quavalia.bulter.system.view.TitleView;

import java.util.ArrayList;

/**
 * 自定义短信库界面
 */
public class SmsLibraryActivity extends BaseActivity {
	private TitleView titleView;
	private ListView listView;
	ArrayList<ConfigBean> smsList;
	ArrayList<ConfigBean> footerList;

	SmsAdapter listAdapter;
	SmsAdapter footerAdapter;

	public static int addRequestCode = 1;
	public static int editRequestCode = 1;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_sms_library;
	}

	@Override
	protected final void initViews() {

	}

	@Override
	protected final void initData() {
		this.smsList = new ArrayList<ConfigBean>();
		this.footerList = new ArrayList<ConfigBean>();
		this.titleView = (TitleView) findViewById(R.id.titleView);
		this.listView = (ListView) findViewById(R.id.smsList);
		this.titleView.setTitle(R.string.sms_compile_title);
		this.listAdapter = new SmsAdapter(this, this.smsList);
		View footerView = LayoutInflater.from(this).inflate(R.layout.footer_sms_library, null);
		CaculSizeListView footerListView = (CaculSizeListView) footerView.findViewById(R.id.factorySmsList);
		this.footerAdapter = new SmsAdapter(this, this.footerList);
		footerListView.setAdapter(this.footerAdapter);
		// The footer is added before setAdapter because older Android versions reject
		// addFooterView once an adapter is set.
		this.listView.addFooterView(footerView);
		this.listView.setAdapter(this.listAdapter);
		this.loadSmsList();
		new SmsLibraryLoadTask(this, TApplication.threadPool);
	}

	private void loadSmsList() {
		new SmsLibraryLoadTagTask(this, TApplication.threadPool);
	}

	@Override
	protected final void initListeners() {
		this.titleView.showLeftIcon();
		this.titleView.setRightButtonRes(R.string.add, new SmsLibraryAddClickListener(this));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// addRequestCode and editRequestCode are both 1, so both halves of this test match the
		// same case: request code 1 with RESULT_OK.
		if (requestCode == SmsLibraryActivity.addRequestCode && resultCode == RESULT_OK
				|| requestCode == SmsLibraryActivity.editRequestCode && resultCode == RESULT_OK) {
			// smsList is emptied before loadSmsList runs again, while footerList keeps what was
			// loaded.
			this.smsList.clear();
			this.loadSmsList();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
