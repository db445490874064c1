/*
 * Entry point for a segmented HTTP download. download starts a ProbeThread, which sizes and splits
 * the file and then calls back into downloadParts. downloadParts posts a start notice to the
 * main-looper handler and submits one RangeThread per range to the shared pool. All of those
 * threads share one TaskState and one error-range list, and every listener callback is posted
 * through handler.
 */
package com.quavalia.bulter.system.util;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件下载器
 */
public final class Downloader {
	Handler handler;

	public Downloader(Context context) {
		new HashMap<String, RandomAccessFile>();
		handler = new Handler(context.getMainLooper());
	}

	/**
	 * 开始下载
	 * 
	 * @param url 下载的HTTP地址
	 * @param saveDir 保存到本地的路径
	 * @param threadNum 未使用，固定按4个线程分段
	 * @param listener 通知UI更新下载信息的接口
	 */
	public synchronized void download(String url, String saveDir,
			int threadNum, DownloadListener listener) {
		ProbeThread thread = new ProbeThread(this, url, saveDir, 4, listener);
		thread.start();
	}

	public synchronized void downloadParts(List<FileRange> threadCount,
			String url, File file, long fileLength, DownloadListener listener) {
		handler.post(new StartNotifier(this, listener, fileLength));
		TaskState state = new TaskState(this);
		// Seeds the counter with the bytes the ranges do not cover; probe ranges for length 10
		// (0-1, 2-3, 4-5, 6-7, 8-10) sum to 11, so it starts at 0.
		state.downloadedBytes = fileLength + 1;
		List<FileRange> parts = new ArrayList<FileRange>();
		for(FileRange part : threadCount){
			state.downloadedBytes -= part.end - part.start + 1;
		}
		for (FileRange part : threadCount) {
			RangeThread thread = new RangeThread(this,
					url,
					file,
					part,
					threadCount.size(),
					state,
					parts,
					fileLength,
					listener);
			DownloadExecutor.getExecutor().execute(thread);
		}
		
	}

}
