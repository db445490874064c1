/*
 * Forwards a row tap from showChoice to an OnDialogItemClickListener with the dialog, the row
 * position and the string at that position in str. The position indexes str directly, so str must
 * hold the same items the adapter shows. The dialog stays open unless the handler dismisses it.
 */
package com.quavalia.bulter.system.widgets;

import android.view.View;
import android.widget.AdapterView;

final class ChoiceItemClickListener implements AdapterView.OnItemClickListener {

	private PopupDialog dialog;
	private OnDialogItemClickListener handler ;
	private String[] str ;
	
	ChoiceItemClickListener(PopupDialog dialog ,OnDialogItemClickListener listener ,String[] str){
		this.dialog = dialog;
		this.handler = listener;
		this.str = str;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		this.handler.onItemClicked(this.dialog, arg2,str[arg2] );
	}
}
