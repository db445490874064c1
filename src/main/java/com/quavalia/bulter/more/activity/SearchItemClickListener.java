/*
 * List item handler for search results that dials the tapped entry of matchedPhones.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private CommonPhoneSearchActivity activity;

    SearchItemClickListener(CommonPhoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        String tel = activity.matchedPhones.get(index).getTel();
        // A tel value may hold several numbers joined by '/': "A/B" opens the choice dialog, "A"
        // is dialed directly; the index points into matchedPhones, not the full list.
        String[] phoneArray = tel.split("/");
        if (1 < phoneArray.length) {
            activity.showPhoneChoices(phoneArray);
        } else {
            activity.dialNumber(phoneArray[0]);
        }
    }
}
