/*
 * Opens MemberAddActivity for the tapped member. It closes the row's swipe menu, records the row
 * in the static MemberListAdapter.selectedPosition, and passes the MemberBean in a Bundle under
 * the bundle_key_member string. The request code is 2, while MemberInfoClickListener uses 3.
 */
package com.quavalia.bulter.route.adapter;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.MemberAddActivity;

import common.AppUtils;

final class MemberAddClickListener implements View.OnClickListener {
	
	private MemberViewHolder holder;
	private MemberListAdapter adapter;
	private int position;
	MemberAddClickListener(MemberListAdapter adapter, MemberViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder=holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view){
		holder.swipeLayout.close();
		MemberListAdapter.selectedPosition=this.position;
		Bundle bundle=new Bundle();
		bundle.putSerializable(adapter.context.getString(R.string.bundle_key_member), adapter.items.get(this.position));
		AppUtils.startActivityForResult(adapter.context, MemberAddActivity.class,bundle,2);
	}
}
