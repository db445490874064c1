/*
 * Relays a ProbeThread failure code to the probe's listener through onError, on the handler's
 * looper.
 */
package com.quavalia.bulter.system.util;

final class StatusNotifier implements Runnable {
	private ProbeThread owner;
	private int status;
	private long downloaded;
	StatusNotifier(ProbeThread owner, int status, long downloaded) {
		this.owner = owner;
		this.status = status;
		this.downloaded = downloaded;
	}
	@Override
	public final void run() {
		owner.listener.onError(status);
	}
}
