/*
 * Restores the status label that ItemMoreClickListener hid while its popup was open; the adapter
 * argument is ignored.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

final class PopupDismissListener implements PopupWindow.OnDismissListener
{
	private TextView	target;

	PopupDismissListener(RollCallAdapter adapter, TextView view)
	{
		super();
		target = view;
	}

	@Override
	public final void onDismiss()
	{
		target.setVisibility(View.VISIBLE);
	}
}
