/*
 * Holds the file length for the listener at download start; run has an empty body, so posting it
 * notifies nothing.
 */
package com.quavalia.bulter.system.util;

final class StartNotifier implements Runnable {

	private DownloadListener listener;
	private long length;

	StartNotifier(Downloader outer, DownloadListener listener, long fileLength) {
		this.listener = listener;
		this.length = fileLength;
	}

	@Override
	public final void run() {

	}

}
