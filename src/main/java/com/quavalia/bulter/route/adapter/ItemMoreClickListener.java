/*
 * Opens the roll-call status popup next to a row's status label. It records the tapped row in the
 * adapter, wraps the adapter's shared popup layout in a new PopupWindow, wires its three buttons
 * to one PopupClickListener, and hides the label until PopupDismissListener restores it.
 */
package com.quavalia.bulter.route.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import com.quavalia.bulter.R;

final class ItemMoreClickListener implements View.OnClickListener
{
	private RollCallViewHolder	holder;

	private int					position;

	private RollCallAdapter	adapter;

	ItemMoreClickListener(RollCallAdapter adapter, RollCallViewHolder holder, int position)
	{
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		// PopupClickListener reads selectedPosition to find which member the chosen status applies
		// to.
		adapter.selectedPosition = position;
		// Both sizes are WRAP_CONTENT (-2); each click replaces adapter.popup but reuses the same
		// popupView.
		adapter.popup = new PopupWindow(adapter.popupView, -2, -2);

		Button l_btn_checkin = (Button) adapter.popupView.findViewById(R.id.view_rollcall_popu_btn_onarrival);
		Button l_btn_checkout = (Button) adapter.popupView.findViewById(R.id.view_rollcall_popu_btn_nonarrival);
		Button l_btn_missing = (Button) adapter.popupView.findViewById(R.id.view_rollcall_popu_btn_absent);

		PopupClickListener popupClickListener = new PopupClickListener(adapter);
		l_btn_checkin.setOnClickListener(popupClickListener);
		l_btn_checkout.setOnClickListener(popupClickListener);
		l_btn_missing.setOnClickListener(popupClickListener);

		// An empty bitmap drawable still gives the popup a background, which PopupWindow uses for
		// outside-touch dismissal.
		adapter.popup.setBackgroundDrawable(new BitmapDrawable(adapter.context.getResources(), (Bitmap) null));
		adapter.popup.setOutsideTouchable(true);
		adapter.popup.setAnimationStyle(R.style.PopupAnimation);
		int[] location = new int[2];
		holder.statusView.getLocationInWindow(location);
		// Gravity 0 with window coordinates from getLocationInWindow places the popup at the
		// label's own position, shifted by the popup width.
		adapter.popup.showAtLocation(holder.statusView, 0, location[0] + adapter.popup.getWidth(), location[1]);
		adapter.popup.setOnDismissListener(new PopupDismissListener(adapter, holder.statusView));
		// Hidden after showing; the dismiss listener set just above makes it visible again.
		holder.statusView.setVisibility(View.INVISIBLE);
	}
}
