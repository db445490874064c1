/*
 * Opens MemberInfoActivity for the tapped visitor after closing the swipe menu. It passes the
 * MemberBean under the bundle_key_member key with request code 3. Unlike MemberInfoClickListener,
 * it leaves MemberListAdapter.selectedPosition untouched.
 */
package com.quavalia.bulter.route.adapter;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.MemberInfoActivity;

import common.AppUtils;

final class VisitorGroupInfoClickListener implements View.OnClickListener {
	private VisitorGroupViewHolder holder;
	private int position;
	private VisitorGroupAdapter adapter;
	VisitorGroupInfoClickListener(VisitorGroupViewHolder holder,int position,VisitorGroupAdapter adapter) {
		this.holder=holder;
		this.position=position;
		this.adapter=adapter;
	}

	@Override
	public final void onClick(View view){
		holder.swipeLayout.close();
		Bundle bundle=new Bundle();
		bundle.putSerializable(adapter.context.getString(R.string.bundle_key_member), adapter.items.get(position));
		AppUtils.startActivityForResult(adapter.context, MemberInfoActivity.class,bundle,3);
	}
}
