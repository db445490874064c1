/*
 * Edit action for a message row: closes the swipe and opens SmsCompileActivity for a result,
 * passing the template in a Bundle under the intent_key_content string.
 */
package com.quavalia.bulter.route.adapter;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.SmsCompileActivity;
import com.quavalia.bulter.route.activity.SmsLibraryActivity;

import java.io.Serializable;

import common.AppUtils;

final class SmsEditListener implements View.OnClickListener {

	private SmsAdapter adapter;
	private int position;
	private SmsViewHolder holder;

	SmsEditListener(SmsAdapter adapter, SmsViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.swipeLayout.close();
		Bundle args = new Bundle();
		// The ConfigBean is cast to Serializable, so it must implement that interface or the click
		// throws ClassCastException.
		args.putSerializable(adapter.context.getString(R.string.intent_key_content),
				(Serializable) adapter.items.get(position));
		AppUtils.startActivityForResult(adapter.context,
				SmsCompileActivity.class, args,
				SmsLibraryActivity.editRequestCode);
	}
}
