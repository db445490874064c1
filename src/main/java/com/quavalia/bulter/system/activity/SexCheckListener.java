/*
 * Keeps CompleteRegisterActivity.gender in step with the sex radio buttons; RegisterTask sends
 * that value as the sex parameter.
 */
package com.quavalia.bulter.system.activity;

import android.widget.RadioGroup;

import com.quavalia.bulter.R;

/**
 * 功能：性别选择监听器
 */
final class SexCheckListener implements RadioGroup.OnCheckedChangeListener {

    private CompleteRegisterActivity activity;

    /**
     * 构造函数
     *
     * @param activity Activity
     */
    SexCheckListener(CompleteRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // rbt_man stores "1" and rbt_woman stores "0"; any other id leaves the previous value.
        switch (checkedId) {
            case R.id.rbt_man:
                activity.gender = "1";
                break;

            case R.id.rbt_woman:
                activity.gender = "0";
                break;
        }
    }
}
