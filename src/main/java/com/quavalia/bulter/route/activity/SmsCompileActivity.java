/*
 * Edits the text of one SMS entry. initViews takes an optional ConfigBean from the intent,
 * initData fills the editor with its remark when one was given, and initListeners wires the back,
 * save and text-change handlers. addSms and editSms each create the insert or update task on the
 * shared thread pool for a given ConfigBean.
 */
package com.quavalia.bulter.route.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.ConfigBean;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;
import common.AppUtils;

/**
 * 短信内容编辑界面
 */
public class SmsCompileActivity extends BaseActivity {
	TitleView titleView;
	EditText contentEdit;
	TextView counterText;

	ConfigBean sms;
	int maxLength = 200;

	void addSms(ConfigBean config) {
		new SmsCompileInsertTask(this, TApplication.threadPool, config);
	}

	void editSms(ConfigBean config) {
		new SmsCompileUpdateTask(this, TApplication.threadPool, config);
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_sms_compile;
	}

	@Override
	protected final void initViews() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			this.sms = (ConfigBean) bundle.getSerializable(this.getString(R.string.intent_key_content));
		}
	}

	@Override
	protected final void initData() {
		this.titleView = (TitleView) findViewById(R.id.titleView);
		this.contentEdit = (EditText) findViewById(R.id.contentEdit);
		this.counterText = (TextView) findViewById(R.id.counterText);
		// sms stays null when the intent has no extras or no entry under intent_key_content, and
		// the editor then starts empty.
		if (this.sms != null) {
			this.contentEdit.setText(sms.getRemark());
			// The cursor goes after the existing text.
			this.contentEdit.setSelection(this.contentEdit.getText().length());
		}
		this.titleView.setTitle(R.string.sms_compile_title);
	}

	@Override
	protected final void initListeners() {
		this.titleView.setLeftIcon(R.mipmap.icon_back_white,
				new SmsCompileBackClickListener(this));
		this.contentEdit.addTextChangedListener(new SmsCompileTextWatcher(this));
		this.titleView.setRightButtonRes(R.string.save, new SmsCompileSaveClickListener(this));
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key does not reach super: it only opens a confirm dialog and returns false, so
		// leaving is decided by SmsCompileCloseCallback rather than by the default back handling.
		// Other keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtils.showConfirmDialog(SmsCompileActivity.this, getString(R.string.prompt),
					getString(R.string.activity_smscompile_break_hint),
					getString(R.string.cancel), getString(R.string.sure),
					new SmsCompileCloseCallback(SmsCompileActivity.this));
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
