/*
 * Receives the end of a download: onComplete on success, or onError with a numeric status code.
 */
package com.quavalia.bulter.system.util;

public interface DownloadListener {
	void onError(int code);
	void onComplete();
}
