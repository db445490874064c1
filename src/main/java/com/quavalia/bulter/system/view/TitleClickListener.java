/*
 * Click handler that passes its stored title view to TitleView.finishActivity each time the view
 * it is attached to is clicked.
 */
package com.quavalia.bulter.system.view;

import android.view.View;

final class TitleClickListener implements View.OnClickListener {
	private TitleView titleView;
	  
	TitleClickListener(TitleView titleView) {
		this.titleView = titleView;
	}
	
	@Override
	public final void onClick(View view) {
		TitleView.finishActivity(this.titleView);
	}
}
