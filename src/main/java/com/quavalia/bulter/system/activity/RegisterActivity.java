/*
 * Registers a new account from the phone, password, confirm-password and name fields, and text
 * watchers are attached to all four fields. updateButtonState makes the two buttons clickable and
 * coloured only when the needed texts are filled. The button held in submitButton (bt_sure) checks
 * the phone and starts SendCodeTask. The one held in sendCodeButton (bt_send_code) checks every
 * field and starts CheckUserExistsTask, and startRegister launches RegisterSubmitTask. When a
 * child screen returns RESULT_OK with data under requestCode, this screen ends and passes that
 * data back to its caller.
 */
package com.quavalia.bulter.system.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.view.TitleView;

import common.AppUtils;

/**
 * 注册界面
 *
 */
public class RegisterActivity extends BaseActivity {

    /**
     * 请求码
     */
    static int requestCode = 10000;
    /**
     * 根布局
     */
    private RelativeLayout rootLayout;
    /**
     * 标题栏
     */
    TitleView titleView;
    /**
     * 手机号
     */
    EditText phoneEdit;
    /**
     * 密码
     */
    EditText passwordEdit;
    /**
     * 确认密码
     */
    EditText confirmPasswordEdit;
    /**
     * 用户名
     */
    EditText nameEdit;
    /**
     * 发送验证码
     */
    Button submitButton;
    /**
     * 提交
     */
    Button sendCodeButton;
    /**
     * 手机号值
     */
    String phone;
    /**
     * 密码值
     */
    String password, confirmPassword;
    /**
     * 姓名
     */
    String name;
    /**
     * 处理器
     */
    Handler handler = new Handler();
    /**
     * 时间值
     */
    int countdownSeconds;
    /**
     * 倒计时任务
     */
    Runnable countdownTask = new CountdownRunnable(this);

    /**
     * 根据输入内容更新按钮状态
     */
    static void updateButtonState(RegisterActivity activity, String firstText, String secondText, String thirdText, String fourthText) {
        // submitButton is enabled once the first three texts are non-empty, and sendCodeButton
        // also needs the fourth. For example, with texts "a", "b", "c" and "", submitButton
        // becomes clickable with btn_round_selector while sendCodeButton stays gray. If any of the
        // first three is empty, both buttons are disabled and grayed.
        if (!AppUtils.isEmpty(firstText) && !AppUtils.isEmpty(secondText) && !AppUtils.isEmpty(thirdText)) {
            activity.submitButton.setClickable(true);
            activity.submitButton.setBackgroundResource(R.drawable.btn_round_selector);
            if (AppUtils.isEmpty(fourthText)) {
                activity.sendCodeButton.setClickable(false);
                activity.sendCodeButton.setBackgroundResource(R.mipmap.btn_next_round_gray_small);
            } else {
                activity.sendCodeButton.setClickable(true);
                activity.sendCodeButton.setBackgroundResource(R.drawable.btn_round_selector);
            }
        } else {
            activity.submitButton.setClickable(false);
            activity.submitButton.setBackgroundResource(R.mipmap.btn_next_round_gray_small);
            activity.sendCodeButton.setClickable(false);
            activity.sendCodeButton.setBackgroundResource(R.mipmap.btn_next_round_gray_small);
        }
    }

    /**
     * 开始注册
     */
    static void startRegister(RegisterActivity activity) {
        // The new task is not kept in any field.
        new RegisterSubmitTask(activity);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_register);
        titleView = (TitleView) findViewById(R.id.title);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        passwordEdit = (EditText) findViewById(R.id.et_password_num);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_sure_password);
        nameEdit = (EditText) findViewById(R.id.et_user_name);
        submitButton = (Button) findViewById(R.id.bt_sure);
        sendCodeButton = (Button) findViewById(R.id.bt_send_code);
        // 注册标题设置
        titleView.setTitle(R.string.register);
        titleView.showLeftIcon();
        // 设置发送验证码按钮不可点击
        submitButton.setClickable(false);
        // 设置提交按钮不可点击
        sendCodeButton.setClickable(false);

        // Both buttons start gray to match their unclickable state, until updateButtonState
        // changes them.
        submitButton.setBackgroundResource(R.mipmap.btn_next_round_gray_small);
        sendCodeButton.setBackgroundResource(R.mipmap.btn_next_round_gray_small);
    }

    @Override
    protected final void initListeners() {
        submitButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        // 设置监听后恢复不可点击状态
        submitButton.setClickable(false);
        sendCodeButton.setClickable(false);
        // Each field gets its own RegisterTextWatcher instance over the same activity.
        phoneEdit.addTextChangedListener(new RegisterTextWatcher(this));
        passwordEdit.addTextChangedListener(new RegisterTextWatcher(this));
        confirmPasswordEdit.addTextChangedListener(new RegisterTextWatcher(this));
        nameEdit.addTextChangedListener(new RegisterTextWatcher(this));
        rootLayout.setOnTouchListener(new RegisterTouchListener(this));
    }

    /**
     * 验证手机号
     *
     * @return 验证结果
     */
    private boolean checkPhone() {
        // The trimmed phone is stored in the phone field. Only emptiness is checked, so any
        // non-blank text passes.
        phone = phoneEdit.getText().toString().trim();
        if (AppUtils.isEmpty(phone)) {
            AppUtils.showToast(this, getString(R.string.error_phone_null));
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The parameter shadows the static field, so this.requestCode reads the static 10000. Only
        // an OK result with non-null data from that request closes this screen, and the same
        // Intent is passed on as its own result.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            // 成功则返回并结束页面
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // bt_sure, held in submitButton, starts SendCodeTask, but only when the phone is
            // non-empty.
            case R.id.bt_sure:
                // 获取验证码：检测手机号合法性
                if (checkPhone()) {
                    new SendCodeTask(this);
                }
                break;
            // bt_send_code, held in sendCodeButton, runs all the field checks before anything is
            // sent.
            case R.id.bt_send_code:
                // 提交按钮
                boolean isPass = true;
                // The password and its confirmation are compared untrimmed, while the name is
                // trimmed. So a name made of spaces fails the empty check, but a password made of
                // spaces passes it.
                password = passwordEdit.getText().toString();
                confirmPassword = confirmPasswordEdit.getText().toString();
                name = nameEdit.getText().toString().trim();
                // The checks stop at the first failure, so only one toast is shown. The phone is
                // checked last and is read again from its field.
                if (TextUtils.isEmpty(password)) {
                    AppUtils.showToast(this, getString(R.string.error_password_null));
                    isPass = false;
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    AppUtils.showToast(this, getString(R.string.error_confirm_password_null));
                    isPass = false;
                } else if (!password.equals(confirmPassword)) {
                    AppUtils.showToast(this, getString(R.string.error_password_not_match));
                    isPass = false;
                } else if (TextUtils.isEmpty(name)) {
                    AppUtils.showToast(this, getString(R.string.error_name_null));
                    isPass = false;
                } else {
                    isPass = checkPhone();
                }
                // 校验通过
                if (isPass) {
                    // CheckUserExistsTask starts only when every check passes; otherwise the toast
                    // has already named the failing field.
                    new CheckUserExistsTask(this);
                }
                break;
        }
    }
}
