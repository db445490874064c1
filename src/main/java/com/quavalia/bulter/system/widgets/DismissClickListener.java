/*
 * Dismisses its PopupDialog on every click; showChoice attaches it to the close button.
 */
package com.quavalia.bulter.system.widgets;

import android.view.View;

final class DismissClickListener implements View.OnClickListener{

	private PopupDialog dialog;
	
	DismissClickListener(PopupDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

}
