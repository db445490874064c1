package com.quavalia.bulter.system.view.style;

import android.view.View;

/**
 * Shows the guide again once the target has been laid out.
 */
final class TutorialShowRunnable implements Runnable {

	private TutorialOverlay overlay;
	private View target;

	TutorialShowRunnable(TutorialOverlay overlay, View target) {
		this.overlay = overlay;
		this.target = target;
	}

	@Override
	public final void run() {
		overlay.show(target);
	}
}
