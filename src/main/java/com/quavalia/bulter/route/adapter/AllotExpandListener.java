/*
 * Toggles a group row between expanded and collapsed, switching the member list's visibility and
 * the arrow icon together.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.R;

final class AllotExpandListener implements View.OnClickListener {

	private AllotCardAdapter adapter;
	private int position;
	private AllotViewHolder holder;

	AllotExpandListener(AllotCardAdapter adapter, int position,
			AllotViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		if (adapter.items.get(position).isShow()) {
			holder.memberList.setVisibility(View.GONE);
			holder.expandIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ic_expand_more));
			// Recording the state in the bean lets the next bind of this position redraw the same
			// expansion after recycling.
			adapter.items.get(position).setShow(false);
		} else {
			holder.memberList.setVisibility(View.VISIBLE);
			holder.expandIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ic_expand_less));
			adapter.items.get(position).setShow(true);
		}
	}

}
