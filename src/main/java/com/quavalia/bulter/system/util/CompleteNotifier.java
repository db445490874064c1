/*
 * Reports a finished download to the listener: onComplete if the owning thread's error-range list
 * is empty, otherwise onError with the shared status code.
 */
package com.quavalia.bulter.system.util;

final class CompleteNotifier implements Runnable {
	private RangeThread owner;

	CompleteNotifier(RangeThread owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.errorRanges.isEmpty()) {
			owner.listener.onComplete();
		} else {
			owner.listener.onError(owner.state.status);
		}
	}
}
