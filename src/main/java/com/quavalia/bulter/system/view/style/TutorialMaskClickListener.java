package com.quavalia.bulter.system.view.style;

import android.view.View;

/**
 * Passes a tap on the mask to handleListener and closes the guide if outsideDismiss is set.
 */
final class TutorialMaskClickListener implements View.OnClickListener {

	private TutorialOverlay overlay;

	TutorialMaskClickListener(TutorialOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public final void onClick(View v) {
		if (null != overlay.handleListener) {
			overlay.handleListener.onClick(v);
		}
		if (overlay.overlayConfig.outsideDismiss) {
			overlay.dismiss();
		}
	}
}
