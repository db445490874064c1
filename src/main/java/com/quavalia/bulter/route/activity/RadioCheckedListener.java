/*
 * Records the chosen gender on MemberAddActivity as a string code: the male button sets "1" and
 * the female button "0". Any other checked id, including -1 when the group is cleared, leaves the
 * previous value.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;

import com.quavalia.bulter.R;

final class RadioCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    private com.quavalia.bulter.route.activity.MemberAddActivity activity;

    RadioCheckedListener(com.quavalia.bulter.route.activity.MemberAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_male:
                activity.gender = "1";
                break;
            case R.id.radio_female:
                activity.gender = "0";
                break;
        }
    }
}
