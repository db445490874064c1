/*
 * Toggles one member row in the selection list, keeping the visible checkbox, the model's checked
 * flag and the adapter's selectedMap (keyed by member phone) in step.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

final class CheckItemClickListener implements View.OnClickListener {

	private ViewHolder holder;
	private RouteDriverAdapter adapter;
	private int position;

	CheckItemClickListener(RouteDriverAdapter adapter, ViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The checkbox's current state decides the direction of the toggle. The position was
		// captured when the row was bound.
		if (holder.checkBox.isChecked()) {
			holder.checkBox.setChecked(false);
			adapter.drivers.get(position).setChecked(false);
			adapter.selectedMap.remove(adapter.drivers.get(position)
					.getMemberPhone());

		} else {
			holder.checkBox.setChecked(true);
			adapter.drivers.get(position).setChecked(true);
			adapter.selectedMap.put(
					adapter.drivers.get(position).getMemberPhone(),
					adapter.drivers.get(position));
		}
	}

}
