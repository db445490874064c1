/*
 * Opens MemberInfoActivity for the tapped member. It closes the swipe menu, stores the row in
 * MemberListAdapter.selectedPosition, and passes the MemberBean in a Bundle under the
 * bundle_key_member key with request code 3; MemberAddClickListener uses 2.
 */
package com.quavalia.bulter.route.adapter;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.MemberInfoActivity;

import common.AppUtils;

final class MemberInfoClickListener implements View.OnClickListener {
	private MemberViewHolder holder;
	private int position;
	private MemberListAdapter adapter;
	MemberInfoClickListener(MemberListAdapter adapter,MemberViewHolder holder, int position) {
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
		AppUtils.startActivityForResult(adapter.context, MemberInfoActivity.class,bundle,3);
	}
}
