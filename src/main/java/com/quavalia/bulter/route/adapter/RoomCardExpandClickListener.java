/*
 * Toggles a room card between expanded and collapsed when its header is clicked. It shows or hides
 * the member list, swaps the arrow image, and stores the new state in the GroupBean's show flag.
 * RoomCardAdapter reads that flag on the next bind, so the state is kept.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.R;

final class RoomCardExpandClickListener implements View.OnClickListener {
	private int position;
	private RoomCardViewHolder holder;
	private RoomCardAdapter adapter;
	RoomCardExpandClickListener(int position,RoomCardViewHolder holder,RoomCardAdapter adapter) {
		this.position=position;
		this.holder=holder;
		this.adapter=adapter;
	}

	@Override
	public final void onClick(View view){
		if (adapter.roomCards.get(position).isShow()) {
			holder.memberList.setVisibility(View.GONE);
			holder.arrowView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.arrow_forward));
			adapter.roomCards.get(position).setShow(false);
		}else {
			holder.memberList.setVisibility(View.VISIBLE);
			holder.arrowView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.arrow_down));
			adapter.roomCards.get(position).setShow(true);
		}
	}
}
