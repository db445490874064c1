/*
 * Login screen that restores the saved user name and password into the two edit boxes, keeps the
 * login button grey and unclickable until both hold text, and creates LoginTask on a valid tap.
 * LoginTextWatcher, attached to both boxes, recomputes the button state and canLogin on each edit.
 * The registration screen is opened with request code 1, and its successful result logs in
 * straight away with the returned phone and password. The static helpers let package classes
 * create the user-info and location tasks or save a setting row through LoginRunnable on
 * TaskExecutor.
 */
package com.quavalia.bulter.system.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.prefs.PreferenceUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

/**
 * 登录界面<br>
 * 功能：<br>
 * 编辑框改变事件处理<br>
 * 登陆<br>
 * 注册<br>
 * 忘记密码<br>
 */
public class LoginActivity extends BaseActivity {
    /** 登陆界面布局 */
    private LinearLayout loginLayout;
    /** 用户账户编辑框 */
    EditText userNameEdit;
    /** 密码编辑框 */
    EditText passwordEdit;
    /** 登陆按钮 */
    private Button loginButton;
    /** 忘记密码文字 */
    private TextView forgotPasswordText;
    /** 注册文字 */
    private TextView registerText;
    /** 账户信息 */
    String userName = "";
    /** 密码信息 */
    String password = "";
    /** 是否已经注销过账户 */
    boolean loggedOut;
    /**
     * 是否可以登录，当前账户是否是上一次账户
     */
    boolean canLogin;

    static void access$3800(LoginActivity activity) {
        new LoginUserInfoTask(activity);
    }

    static void access$4800(LoginActivity activity, String s, String s1, String s2) {
        TaskExecutor.execute(new LoginRunnable(activity, s, s1, s2));
    }

    static void access$6000(LoginActivity activity) {
        new LoginLocationTask(activity, TApplication.threadPool);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected final void initViews() {

    }

    @Override
    protected final void initData() {
        // 初始化登陆
        canLogin = false;

        // 登陆界面布局
        loginLayout = (LinearLayout) findViewById(R.id.layout_login);

        // 用户编辑框
        userNameEdit = (EditText) findViewById(R.id.edittext_userName);

        // 密码编辑框
        passwordEdit = (EditText) findViewById(R.id.edittext_password);

        // 登陆按钮
        loginButton = (Button) findViewById(R.id.button_login);
        // 置灰按钮
        loginButton.setBackgroundResource(R.drawable.background_button_gray);

        // 忘记密码按钮
        forgotPasswordText = (TextView) findViewById(R.id.text_forgot_password);

        // 注册按钮
        registerText = (TextView) findViewById(R.id.text_register);

        // 注销
        PreferenceUtils densityUtil = TApplication.preferenceHelper;
        // Defaults to false when the key is missing; onDestroy writes it back to false.
        loggedOut = PreferenceUtils.getBoolean(
                getString(R.string.logged_out), false);

        new LoginConfigTask(this, TApplication.threadPool);

        // 获取配置
        TApplication.preferenceHelper = PreferenceUtils
                .getInstance(getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE);

        // 获取用户名
        userName = PreferenceUtils.getString(
                getString(R.string.user_name), userName);

        // 获取密码
        password = PreferenceUtils.getString(
                getString(R.string.password), "");

        // 填充界面数据
        if (!TextUtils.isEmpty(userName)) {
            // Each box is filled only when a saved value exists; the password key defaults to an
            // empty string.
            userNameEdit.setText(userName);
        }
        if (!TextUtils.isEmpty(password)) {
            passwordEdit.setText(password);
        }

        // 使显示正确
        updateLoginButton(userName, password);

        LogUtils.debug("进入登录界面====》OPEN");
    }

    @Override
    protected final void initListeners() {
        // 登陆按钮
        loginButton.setOnClickListener(this);

        // 注册
        registerText.setOnClickListener(this);

        // 忘记密码
        forgotPasswordText.setOnClickListener(this);

        // 编辑框内容改变
        passwordEdit.addTextChangedListener(new LoginTextWatcher(this));
        // Separate watcher instances on each box share this activity, so typing in either box
        // reruns the same check over both boxes.
        userNameEdit.addTextChangedListener(new LoginTextWatcher(this));

        // 布局的触摸事件
        loginLayout.setOnTouchListener(new LoginTouchListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the register screen opened in onClick; only RESULT_OK with a
        // non-null intent reads the phone and password extras, stores them in the fields and logs
        // in.
        if (requestCode == 0x1 && resultCode == RESULT_OK && data != null) {
            // 登录账号
            userName = data.getStringExtra(GuideBean.PHONE_KEY);
            // 登陆密码
            password = data.getStringExtra(GuideBean.PASSWORD_KEY);
            login(userName, password);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 登陆事件
     *
     * @param userName 登陆账户
     * @param password 登陆密码
     */
    private void login(final String userName, final String password) {

        // 登陆
        new LoginTask(this, userName, password);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 登陆
            case R.id.button_login:
                // 登录账号
                userName = userNameEdit.getText().toString();
                // The name is checked first: an empty name shows only its toast, and the password
                // toast appears only when a name was given.
                password = passwordEdit.getText().toString();

                boolean sign = true;

                // 检查账户信息完整
                if (TextUtils.isEmpty(userName)) {
                    // 提示用户名不能为空
                    AppUtils.showToast(this, getString(R.string.user_name_isempty));
                    sign = false;
                }
                // 检查密码完整
                else if (TextUtils.isEmpty(password)) {
                    AppUtils.showToast(this, getString(R.string.password_isempty));
                    sign = false;
                }

                // 登陆
                if (sign) {
                    login(userName, password);
                }

                break;
            // 注册
            case R.id.text_register:
                // Request code 1 ties this launch to the branch in onActivityResult.
                AppUtils.openActivityForResult(this, RegisterActivity.class, 1);
                break;
            // 忘记密码
            case R.id.text_forgot_password:
                AppUtils.openActivity(this, FindPassWordActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 设置是否注销过账户
        PreferenceUtils densityUtil = TApplication.preferenceHelper;
        // Clearing logged_out here means initData reads true only if something sets it again
        // before this screen is next created.
        PreferenceUtils.putBoolean(getString(R.string.logged_out), false);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activities through finishAllActivities(true), then the key still
            // goes to the superclass.
            finishAllActivities(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 更新登录按钮状态
     *
     * @param userName 用户名
     * @param password 密码
     */
     final void updateLoginButton(String userName,
                                         String password) {
        // 如果输入框中用户名或者密码的输入框为空，提示登陆按钮不可点击
        if (AppUtils.isEmpty(userName) || AppUtils.isEmpty(password)) {
            // AppUtils.isEmpty decides both cases; the grey background matches the one set in
            // initData.
            loginButton.setClickable(false);
            loginButton.setBackgroundResource(
                    R.drawable.background_button_gray);
        } else {
            // 登录按钮可点击
            loginButton.setClickable(true);
            loginButton.setBackgroundResource(R.drawable.background_button_green);
        }
    }
}
