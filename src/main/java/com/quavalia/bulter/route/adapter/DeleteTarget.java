/*
 * Delete button handler for an ExpandableRouteAdapter row. It shows a confirmation dialog and
 * passes itself to ConfirmDismissListener, which can read the adapter and row position from its
 * final fields.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class DeleteTarget implements View.OnClickListener {

	final ExpandableRouteAdapter adapter;
	final int position;

	DeleteTarget(ExpandableRouteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AppUtils.showDialog(adapter.context,
				adapter.context.getString(R.string.dialog_title_default),
				String.format(adapter.context.getString(R.string.format_dialog_message_append), adapter.context
						.getString(R.string.text_remove_card)), new ConfirmDismissListener(this));
	}
}
