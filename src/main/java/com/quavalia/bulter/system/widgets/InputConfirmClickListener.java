/*
 * Confirm-button handler for showInput that hands the dialog and its three EditText views to an
 * OnInputConfirmListener. The handler reads the current text itself and decides whether to
 * dismiss, because nothing here closes the dialog.
 */
package com.quavalia.bulter.system.widgets;

import android.view.View;
import android.widget.EditText;

final class InputConfirmClickListener implements android.view.View.OnClickListener{

	private PopupDialog dialog;
	private OnInputConfirmListener handler;
	private EditText firstInput;
	private EditText secondInput;
	private EditText thirdInput;
	
	InputConfirmClickListener(PopupDialog dialog,OnInputConfirmListener handler,EditText firstInput,EditText secondInput,EditText thirdInput){
		this.dialog = dialog;
		this.handler = handler;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
	}
			
	@Override
	public void onClick(View arg0) {
		arg0.getId();
		// The third field is passed even when showInput left its row unrevealed because thirdText
		// was null.
		this.handler.onInputConfirmed( this.dialog , this.firstInput, this.secondInput, this.thirdInput);
		
	}
}
