/*
 * Opens the add screen that matches an account record's data type when a row's content area is
 * tapped. It closes the row's swipe and puts the whole record into a Bundle under the
 * intent_key_content string. It then starts the chosen activity for a result, and every type uses
 * the same RenderAccountActivity.requestCode.
 */
package com.quavalia.bulter.tally.adapter;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;
import com.quavalia.bulter.tally.activity.HotelsAddActivity;
import com.quavalia.bulter.tally.activity.OthersAddActivity;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;
import com.quavalia.bulter.tally.activity.RestaurantAddActivity;
import com.quavalia.bulter.tally.activity.SceneriesAddActivity;
import com.quavalia.bulter.tally.activity.ShoppingAddActivity;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

final class AddTypeClickListener implements android.view.View.OnClickListener {
    private AccountAdapter owner;
    private RecordHolder holder;
    private ReportAccountBean item;

    AddTypeClickListener(AccountAdapter swipeadapter, RecordHolder RecordHolder1, ReportAccountBean ReportAccountBean1) {
    	owner = swipeadapter;
        holder = RecordHolder1;
        item = ReportAccountBean1;
    }

    @Override
	public final void onClick(View view) {
    	holder.swipeLayout.close();
        Bundle bundle = new Bundle();
        // The key is read from a string resource, so a receiving activity has to look the record
        // up with that same resource string.
        bundle.putSerializable(owner.context.getString(R.string.intent_key_content), item);
        // getDataType must hold a decimal integer, or parseInt throws NumberFormatException. Types
        // other than 4, 5, 6, 7 and 8 open no screen.
        switch (Integer.parseInt(item.getDataType())) {
	        // Type 4 maps to sceneries, 5 to hotels, 6 to restaurants, 7 to others and 8 to
	        // shopping. AccountAdapter computes a count only for 4 to 6, so rows of type 7 and 8
	        // open a screen here but show no count.
	        case 4:
	            AppUtils.startActivityForResult(owner.context, SceneriesAddActivity.class, bundle, RenderAccountActivity.requestCode);
	            break;
	        case 5:
	            AppUtils.startActivityForResult(owner.context, HotelsAddActivity.class, bundle, RenderAccountActivity.requestCode);
	            break;
	        case 6:
	            AppUtils.startActivityForResult(owner.context, RestaurantAddActivity.class, bundle, RenderAccountActivity.requestCode);
	            break;
	        case 7:
	            AppUtils.startActivityForResult(owner.context, OthersAddActivity.class, bundle, RenderAccountActivity.requestCode);
	            break;
	        case 8:
	            AppUtils.startActivityForResult(owner.context, ShoppingAddActivity.class, bundle, RenderAccountActivity.requestCode);
	            break;
	        default:
				break;
        }    		
	}
}
