/*
 * Opens the search activity, passing the activity's whole phone list in a bundle under the key
 * read from the bundle_items string resource.
 */
package com.quavalia.bulter.more.activity;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class SearchClickListener implements View.OnClickListener {
    private CommonPhoneActivity activity;

    SearchClickListener(CommonPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle b = new Bundle();
        // putSerializable needs phones to be Serializable, and the items travel inside it.
        b.putSerializable(activity.getString(R.string.bundle_items), activity.phones);
        AppUtils.startActivity(activity, CommonPhoneSearchActivity.class, b);
    }
}
