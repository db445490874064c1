/*
 * Prompt bar that inflates view_login_prompt to fill itself. After bindExtras is called, tapping
 * its icon opens LoginActivity with the stored extras, finishes the current Activity and plays the
 * login transition.
 */
package com.quavalia.bulter.system.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.LoginActivity;

/**
 * 登录状态提示栏
 */
public final class LoginPromptView extends LinearLayout implements
		View.OnClickListener {

	private ImageView iconView;

	private Context context;

	private Bundle extras;

	public LoginPromptView(Context context) {
		super(context);
		this.context = context;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		addView(LayoutInflater.from(this.context).inflate(R.layout.view_login_prompt, null),
				params);
		// 图标
		iconView = (ImageView) findViewById(R.id.icon_view);
		findViewById(R.id.text_view);
	}

	public final void setIcon(int iconId) {
		iconView.setImageResource(iconId);
	}

	public final void bindExtras(Bundle bundle) {
		// extras is set to a new Bundle before the icon gets its listener, so onClick never passes
		// null extras.
		extras = new Bundle();
		// 设置图标的点击事件
		iconView.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		// 跳转到登录界面并关闭当前界面
		Intent intent = new Intent();
		// The context must be an Activity, since it is finished and animated below.
		intent.setClass(context, LoginActivity.class);
		intent.putExtras(extras);
		context.startActivity(intent);
		((Activity) context).finish();
		((Activity) context).overridePendingTransition(R.anim.login_enter, R.anim.login_exit);
	}
}
