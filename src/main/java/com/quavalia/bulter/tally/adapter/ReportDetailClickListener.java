/*
 * Opens the result detail screen for a report row, but only when its state is "2", "5" or "6"; any
 * other state, including null, does nothing.
 */
package com.quavalia.bulter.tally.adapter;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;
import com.quavalia.bulter.tally.activity.ReportAccountResultInfoActivity;

final class ReportDetailClickListener implements android.view.View.OnClickListener{
	private ReportRecordAdapter adapter;
	private int position;
	
	ReportDetailClickListener(ReportRecordAdapter recordAdapter, int i) {		
		adapter=recordAdapter;
		position=i;
	}

	@Override
	public final void onClick(View v) {
		String s=adapter.items.get(position).getState();
		if("2".equals(s)||"5".equals(s)||"6".equals(s)){
			Bundle bundle=new Bundle();
			// The whole ReportAccountResultBean goes into the Bundle under the intent_key_content
			// string, and the request code passed is the literal 1.
			bundle.putSerializable(adapter.context.getString(R.string.intent_key_content), adapter.items.get(position));
			AppUtils.startActivityForResult(adapter.context, ReportAccountResultInfoActivity.class, bundle, 1);
		}
	}

}
