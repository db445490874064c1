/*
 * Flips a row's checkbox when the row is clicked, choosing the new state from the MemberBean at
 * the stored position in the adapter's items: a checked bean unchecks the box, and an unchecked
 * one checks it.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.route.bean.MemberBean;

final class CheckClickListener implements View.OnClickListener {
	private IndexedRouteAdapter adapter;
	private CheckItemViewHolder holder;
	private int position;
	CheckClickListener(IndexedRouteAdapter adapter, int position, CheckItemViewHolder holder) {
		this.adapter=adapter;
		this.position=position;
		this.holder=holder;
	}

	@Override
	public final void onClick(View view){
		if (((MemberBean) this.adapter.items.get(this.position)).isChecked()) {
			this.holder.checkBox.setChecked(false);
		}else {
			this.holder.checkBox.setChecked(true);
		}
	}
}
