/*
 * Toggles a regain row between expanded and collapsed by flipping the member list's visibility and
 * the arrow icon together.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.R;

final class RegainToggleListener implements View.OnClickListener {

	private RegainCardAdapter adapter;
	private int position;
	private RegainViewHolder holder;

	RegainToggleListener(RegainCardAdapter adapter, int position,
			RegainViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		// The holder is the one bound with this position, since the listener is replaced on every
		// bind.
		this.holder = holder;;
	}

	@Override
	public void onClick(View v) {

		if (adapter.items.get(position).isShow()) {
			holder.memberList.setVisibility(View.GONE);
			holder.expandIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ic_expand_more));
			// Storing the flag in the bean lets onBindViewHolder restore this state when the row
			// is rebound.
			adapter.items.get(position).setShow(false);
		} else {
			holder.memberList.setVisibility(View.VISIBLE);
			holder.expandIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ic_expand_less));
			adapter.items.get(position).setShow(true);
		}
	}

}
