/*
 * Applies the chosen scenery type to typeText, shows the one detail layout that matches it, and
 * closes the dialog.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class SceneriesTypeSelectListener implements OnDialogItemClickListener {
	
	private SceneriesAddActivity activity;

	SceneriesTypeSelectListener(SceneriesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object object) {
		activity.typeText.setText(activity.typeNames[position]);
		// Entries are matched by text against indexes 0, 1 and 2, which show the first, second or
		// third layout and hide the other two.
		if (activity.typeNames[position].equals(activity.typeNames[0])) {
			activity.secondTypeLayout.setVisibility(View.GONE);
			activity.firstTypeLayout.setVisibility(View.VISIBLE);
			activity.thirdTypeLayout.setVisibility(View.GONE);
		} else if (activity.typeNames[position].equals(activity.typeNames[1])) {
			activity.secondTypeLayout.setVisibility(View.VISIBLE);
			activity.firstTypeLayout.setVisibility(View.GONE);
			activity.thirdTypeLayout.setVisibility(View.GONE);
		} else if (activity.typeNames[position]
				.equals(activity.typeNames[2])) {
			activity.secondTypeLayout.setVisibility(View.GONE);
			activity.thirdTypeLayout.setVisibility(View.VISIBLE);
			activity.firstTypeLayout.setVisibility(View.GONE);
		}
		// A choice at index 3 or later with a name unlike the first three updates typeText but
		// leaves layout visibility unchanged.
		dialog.dismiss();
	}
}
