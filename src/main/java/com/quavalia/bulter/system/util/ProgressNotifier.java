/*
 * Carries a running byte total from a range thread to the handler; run has an empty body, so
 * posting it reports nothing.
 */
package com.quavalia.bulter.system.util;

final class ProgressNotifier implements Runnable {
	private RangeThread owner;
	private long downloaded;
	ProgressNotifier(RangeThread owner, long downloadedBytes) {
		this.owner = owner;
		this.downloaded = downloadedBytes;
	}
	@Override
	public final void run() {
	}
}
