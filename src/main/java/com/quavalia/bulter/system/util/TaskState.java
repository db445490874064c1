/*
 * Progress and outcome shared by all range threads of one download.
 */
package com.quavalia.bulter.system.util;

final class TaskState {
	long downloadedBytes;
	boolean hasFailure;
	/**
	 * Starts at 1 because RangeThread compares it before incrementing.
	 */
	int finishedCount = 1;
	/** -1 表示无错误 **/
	int status = -1;

	TaskState(Downloader downloader) {
	}
}
