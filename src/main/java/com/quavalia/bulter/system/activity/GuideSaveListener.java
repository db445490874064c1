/*
 * Checks the field being edited in UpdateGuideInfoActivity according to its mode, copies an
 * accepted value into the activity's userBean, and starts UpdateGuideTask only if the check
 * passed. Mode 3 takes the picker value and ignores the text field. The other listed modes require
 * non-blank trimmed text and show the matching hint toast when it is blank. Modes 4 and 6 add
 * format checks for the ID card and the phone number.
 */
package com.quavalia.bulter.system.activity;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;

/**
 * 保存事件监听
 */
final class GuideSaveListener implements View.OnClickListener {

    /**
     * 主Activity
     */
    private UpdateGuideInfoActivity activity;

    /**
     * 构造函数
     */
    GuideSaveListener(UpdateGuideInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The keyboard is hidden whichever branch follows.
        activity.titleView.hideSoftInput(false);
        // This stays false on any failed check, so only a passing value reaches the update task.
        boolean checkState = false;
        // Mode 3 is tested before the blank-text check because its screen hides the text field and
        // uses the picker value instead.
        if (activity.mode == 3) {
            activity.userBean.setSex(activity.value);
            checkState = true;
        } else if (AppUtils.isEmpty(activity.inputField.getText().toString().trim())) {
            // A blank field in a mode with no case here, such as the default -1, shows no toast
            // and submits nothing.
            switch (activity.mode) {
                case 1:
                    AppUtils.showToast(activity, activity.getString(R.string.nickname_hint));
                    break;
                case 2:
                    AppUtils.showToast(activity, activity.getString(R.string.realname_hint));
                    break;
                case 4:
                    AppUtils.showToast(activity, activity.getString(R.string.idcard_hint));
                    break;
                case 5:
                    AppUtils.showToast(activity, activity.getString(R.string.certi_hint));
                    break;
                case 6:
                    AppUtils.showToast(activity, activity.getString(R.string.tel_hint));
                    break;
                case 7:
                    AppUtils.showToast(activity, activity.getString(R.string.address_hint));
                    break;
            }
        } else {
            switch (activity.mode) {
                case 1:
                    activity.userBean.setNickName(activity.inputField.getText().toString().trim());
                    checkState = true;
                    break;
                case 2:
                    activity.userBean.setRealName(activity.inputField.getText().toString().trim());
                    checkState = true;
                    break;
                case 3:
                    activity.userBean.setSex(activity.value);
                    checkState = true;
                    break;
                case 4:
                    // validateIdCard must return the string "1" for a valid number; any other
                    // result shows the idcard_error toast and blocks the save.
                    if (!TextUtils.equals(AppUtils.validateIdCard(activity.inputField.getText().toString().trim()), "1")) {
                        AppUtils.showToast(activity, activity.getString(R.string.idcard_error));
                    } else {
                        activity.userBean.setGuideIdCard(activity.inputField.getText().toString().trim());
                        checkState = true;
                    }
                    break;
                case 5:
                    activity.userBean.setGuideNum(activity.inputField.getText().toString().trim());
                    checkState = true;
                    break;
                case 6:
                    // A number that fails isPhoneNumber shows tel_error and is not stored.
                    if (!AppUtils.isPhoneNumber(activity.inputField.getText().toString().trim())) {
                        AppUtils.showToast(activity, activity.getString(R.string.tel_error));
                    } else {
                        activity.userBean.setTel(activity.inputField.getText().toString().trim());
                        checkState = true;
                    }
                    break;
                case 7:
                    activity.userBean.setContactAddress(activity.inputField.getText().toString().trim());
                    checkState = true;
                    break;
                // In an unlisted mode with non-blank text, userBean is submitted unchanged.
                default:
                    checkState = true;
                    break;
            }
        }

        if (checkState) {
            // No reference to the task is kept, and no other call on it is made here.
            new UpdateGuideTask(activity);
        }
    }

}
