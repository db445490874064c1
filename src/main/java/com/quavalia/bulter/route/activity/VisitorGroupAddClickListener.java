/*
 * Opens AppendVisitorGroupActivity for a result with request code 10. The current group is passed
 * as a Serializable under a key read from a string resource.
 */
package com.quavalia.bulter.route.activity;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class VisitorGroupAddClickListener implements View.OnClickListener {

	private VisitorGroupActivity activity;

	VisitorGroupAddClickListener(VisitorGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		args.putSerializable(activity.getString(R.string.VisitorGroupActivity_001), activity.group);
		AppUtils
				.startActivityForResult(activity, AppendVisitorGroupActivity.class, args, 10);
	}

}
