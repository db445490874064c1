/*
 * List item handler that dials the tapped entry of the activity's phones list.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;
import android.widget.AdapterView;

final class PhoneItemClickListener implements AdapterView.OnItemClickListener {
    private CommonPhoneActivity activity;

    PhoneItemClickListener(CommonPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        String tel = activity.phones.get(index).getTel();
        // A tel value may hold several numbers joined by '/': "A/B" splits into two parts and
        // opens the choice dialog, while "A" gives one part and is dialed directly.
        String[] phoneArray = tel.split("/");
        if (1 < phoneArray.length) {
            activity.showPhoneChoices(phoneArray);
        } else {
            activity.dialNumber(phoneArray[0]);
        }
    }
}
