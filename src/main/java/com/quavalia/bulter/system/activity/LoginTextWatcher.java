/*
 * Text watcher placed on both login boxes that, after each change, refreshes the login button from
 * trimmed text and sets canLogin by comparing the untrimmed typed name with the saved one.
 */
package com.quavalia.bulter.system.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.base.prefs.PreferenceUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;

import common.AppUtils;

/**
 * 内部类：编辑框输入事件监听
 */
final class LoginTextWatcher implements TextWatcher {
	/**
	 * 内部类：编辑框输入事件监听
	 * 
	 * @param loginActivity 登录Activity
	 */
	LoginTextWatcher(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String userName = loginActivity.userNameEdit.getText().toString()
				.trim();
		String password = loginActivity.passwordEdit.getText().toString()
				.trim();
		loginActivity.updateLoginButton(userName, password);

		// 获取用户名
		PreferenceUtils densityUtil = TApplication.preferenceHelper;
		String savedUserName = PreferenceUtils.getString(
				loginActivity.getString(R.string.user_name),
				loginActivity.userName);

		String inputUserName = loginActivity.userNameEdit.getText().toString();

		// canLogin is true only when both names are non-empty and equal exactly; a saved "abc"
		// against a typed "abc " gives false, although the trimmed text still enables the button.
		if (AppUtils.isEmpty(savedUserName) || AppUtils.isEmpty(inputUserName)) {
			loginActivity.canLogin = false;
		} else {
			if (savedUserName.equals(inputUserName)) {
				loginActivity.canLogin = true;
			} else {
				loginActivity.canLogin = false;
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	/** 登录Activity */
	private LoginActivity loginActivity;

}
