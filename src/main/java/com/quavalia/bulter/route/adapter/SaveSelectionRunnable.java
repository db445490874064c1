/*
 * Saves the member selection and closes the selection screen with it as the result. It clears the
 * stored group for the route's original members, writes selectedList, then returns selectedList in
 * a bundle to the caller.
 */
package com.quavalia.bulter.route.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.AppendVisitorGroupActivity;
import com.quavalia.bulter.system.util.TableDao;

final class SaveSelectionRunnable implements Runnable {

	private RouteDriverAdapter adapter;

	SaveSelectionRunnable(RouteDriverAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		new TableDao();
		// Clearing before updating lets deselected members drop out, while kept members are
		// written again.
		TableDao.clearVisitorGroup(adapter.routeInfo.getBeanList());
		TableDao.updateVisitorGroup(adapter.selectedList);

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The same string resource is the key for both the bundle entry and the intent extra.
		bundle.putSerializable(
				adapter.context.getString(R.string.route_action_mark),
				adapter.selectedList);
		// The casts below require adapter.context to be an AppendVisitorGroupActivity, or they
		// throw.
		intent.putExtra(adapter.context.getString(R.string.route_action_mark),
				bundle);
		((AppendVisitorGroupActivity) adapter.context).setResult(
				Activity.RESULT_OK, intent);
		((AppendVisitorGroupActivity) adapter.context).finish();

	}

}
