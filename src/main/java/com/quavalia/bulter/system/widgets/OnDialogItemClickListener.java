/*
 * Receives dialog clicks: id is a view id or row position, obj the row string or null.
 */
package com.quavalia.bulter.system.widgets;

public interface OnDialogItemClickListener{

	public void onItemClicked(PopupDialog dialog,int id, Object obj);
	
}
