/*
 * Toggles one expandable group row: it flips the item's show flag in the adapter's items list and
 * shows or hides the holder's member list with the matching icon.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;
import com.quavalia.bulter.R;

final class ToggleExpandListener implements View.OnClickListener
{
	private ExpandableViewHolder	holder;
	private int						position;
	private ExpandableRouteAdapter	adapter;

	ToggleExpandListener(ExpandableRouteAdapter adapter, int position, ExpandableViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view)
	{
		// The stored flag, not the view's visibility, decides the direction; it is flipped after
		// the view so the next click reverses it.
		if (adapter.items.get(position).isShow())
		{
			holder.memberList.setVisibility(View.GONE);
			holder.expandIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.mipmap.btn_list_gone));
			adapter.items.get(position).setShow(false);
		}
		else
		{
			holder.memberList.setVisibility(View.VISIBLE);
			holder.expandIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.mipmap.btn_list_visible));
			adapter.items.get(position).setShow(true);
		}
	}
}
