/*
 * Dismisses its PopupDialog on every click; showInput attaches it to the cancel button.
 */
package com.quavalia.bulter.system.widgets;

import android.view.View;

final class DismissButtonListener implements android.view.View.OnClickListener{

	private PopupDialog dialog;
	
	DismissButtonListener(PopupDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View arg0) {
		this.dialog.dismiss();
	}
}
