/*
 * Handles a choice in the status popup. It closes the popup, puts the chosen label on the status
 * button and switches the ViewPager page. It then sets the select-all box to match that page's
 * list and updates the selected count.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class SendNoteTabCallback implements OnDialogItemClickListener {

	private SendNoteActivity activity;

	SendNoteTabCallback(SendNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClicked(PopupDialog dialog, int position, Object object) {
		dialog.dismiss();
		// object must be the String label of the chosen row.
		activity.statusButton.setText((String) object);
		// Menu positions map to pages out of order: 0 to page 1 (listTwo), 1 to page 2
		// (listThree), 2 to page 3 (listOne), 3 to page 0 (listAll). Any other position only
		// changes the label and the count.
		switch (position) {
		case 0:
			activity.viewPager.setCurrentItem(1);
			// Each branch syncs that page's list first, then checks the box with the AppUtils_070
			// text if the list reports all selected, and otherwise unchecks it with the
			// AppUtils_069 text.
			activity.listTwo.syncSelection();
			if (activity.listTwo.isAllSelected()) {
				activity.selectAllBox.setChecked(true);
				activity.selectAllBox.setText(activity.getString(R.string.AppUtils_070));
			} else {
				activity.selectAllBox.setChecked(false);
				activity.selectAllBox.setText(activity.getString(R.string.AppUtils_069));
			}
			break;
		case 1:
			activity.viewPager.setCurrentItem(2);
			activity.listThree.syncSelection();
			if (activity.listThree.isAllSelected()) {
				activity.selectAllBox.setChecked(true);
				activity.selectAllBox.setText(activity.getString(R.string.AppUtils_070));
			} else {
				activity.selectAllBox.setChecked(false);
				activity.selectAllBox.setText(activity.getString(R.string.AppUtils_069));
			}
			break;
		case 2:
			activity.viewPager.setCurrentItem(3);
			activity.listOne.syncSelection();
			if (activity.listOne.isAllSelected()) {
				activity.selectAllBox.setChecked(true);
				activity.selectAllBox.setText(activity.getString(R.string.AppUtils_070));
			} else {
				activity.selectAllBox.setChecked(false);
				activity.selectAllBox.setText(activity.getString(R.string.AppUtils_069));
			}
			break;
		case 3:
			activity.viewPager.setCurrentItem(0);
			activity.listAll.syncSelection();
			if (activity.listAll.isAllSelected()) {
				activity.selectAllBox.setChecked(true);
				activity.selectAllBox.setText(activity.getString(R.string.AppUtils_070));
			} else {
				activity.selectAllBox.setChecked(false);
				activity.selectAllBox.setText(activity.getString(R.string.AppUtils_069));
			}
			break;
		default:
			break;
		}
		// This runs for every position, including ones that match no case.
		SendNoteActivity.updateSelectedCount(activity, activity.selectedCount);
	}

}
