/*
 * Checks the three password fields of UpdataPasswordActivity in a fixed order and shows a toast
 * for the first problem only. It starts UpdatePasswordTask only when every check passes. The texts
 * are first copied into the activity's oldPassword, newPassword and confirmPassword fields, which
 * is where the task reads them.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 密码提交事件
 */
final class PasswordSubmitListener implements View.OnClickListener{

    /**
     * 主Activity
     */
    private UpdataPasswordActivity activity;

    /**
     * 构造函数
     */
    PasswordSubmitListener(UpdataPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){
        boolean checkState = false;
        activity.oldPassword = activity.oldPasswordInput.getText().toString();
        activity.newPassword = activity.newPasswordInput.getText().toString();
        activity.confirmPassword = activity.confirmPasswordInput.getText().toString();
        // Emptiness is checked on the raw text, without trimming.
        if (AppUtils.isEmpty(activity.oldPassword)) {
            AppUtils.showToast(activity, activity.getString(R.string.update_old_password_error));
        } else if (AppUtils.isEmpty(activity.newPassword)) {
            AppUtils.showToast(activity, activity.getString(R.string.update_new_password_error));
        } else if (AppUtils.isEmpty(activity.confirmPassword)) {
            AppUtils.showToast(activity, activity.getString(R.string.update_confirm_password_error));
        } else if (activity.newPassword.length() < 6 || activity.newPassword.length() > 12) {
            AppUtils.showToast(activity, activity.getString(R.string.update_passowrd_length_error));
        } else {
            String cc = activity.newPassword;
            // Only ASCII letters and digits are accepted, at least one of them: "abc123" passes,
            // "abc_12" fails.
            Pattern p = Pattern.compile("^[a-zA-Z0-9]+$");
            CharSequence inputStr = cc.toString();
            Matcher m = p.matcher(inputStr);
            if(!m.matches()){//如果不是字母与数字的组合
                AppUtils.showToast(activity, activity.getString(R.string.update_passowrd_error));
                // On a format failure, both new-password inputs are cleared, but the old password
                // is kept.
                activity.newPasswordInput.setText("");
                activity.confirmPasswordInput.setText("");
            } else if (!activity.newPassword.equals(activity.confirmPassword)) {
                AppUtils.showToast(activity, activity.getString(R.string.update_password_different));
            } else if(activity.oldPassword.equals(activity.newPassword)){
                AppUtils.showToast(activity, activity.getString(R.string.update_password_is_same));
            } else {
                checkState = true;
            }
        }

        if (checkState) {
            new UpdatePasswordTask(activity);
        }
    }

}
