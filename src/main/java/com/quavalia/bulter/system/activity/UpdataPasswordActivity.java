/*
 * Hosts the change-password form. initData binds the title bar and the three inputs and sets the
 * title. initListeners sets the cancel and confirm buttons, wiring PasswordBackClickListener and
 * PasswordSubmitListener. The package-visible fields are shared with PasswordSubmitListener, which
 * fills the password strings, and with UpdatePasswordTask, which reads them.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;
import android.widget.EditText;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.view.TitleView;

/**
 * 修改密码Activity
 */
public class UpdataPasswordActivity extends BaseActivity {

    /**
     * 标题栏
     */
    TitleView titleView;
    /**
     * 输入框
     */
    EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    /**
     * 数据
     */
    String oldPassword, newPassword, confirmPassword;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        // initListeners uses titleView, so it must run after initData has bound the views.
        titleView = (TitleView) findViewById(R.id.view_title);
        oldPasswordInput = (EditText) findViewById(R.id.edt_old_password);
        newPasswordInput = (EditText) findViewById(R.id.edt_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.edt_sure_password);

        titleView.setTitle(R.string.change_password);
    }

    @Override
    protected final void initListeners() {
        titleView.setLeftButtonRes(R.string.cancel, new PasswordBackClickListener(this));
        titleView.setRightButtonRes(R.string.confirm, new PasswordSubmitListener(this));
    }

    @Override
    public void onClick(View v) {

    }

}
