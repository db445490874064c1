/*
 * Background step that prepares a segmented download. It requests the URL, recreates the target
 * file empty, and sizes it to the reported content length. It then splits that length into ranges
 * and hands them to Downloader.downloadParts. Any exception, or a non-2xx response, becomes a
 * numeric code posted to the main-looper handler as a StatusNotifier, which calls
 * listener.onError. Only the file's size is set here; the range threads write the bytes.
 */
package com.quavalia.bulter.system.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

final class ProbeThread extends Thread {
	private Downloader owner;
	private String url;
	private String savePath;
	private int threadCount;
	final DownloadListener listener;

	ProbeThread(Downloader downloader,
			String url,
			String savePath,
			int threadCount,
			DownloadListener listener) {
		this.owner = downloader;
		this.url = url;
		this.savePath = savePath;
		this.threadCount = threadCount;
		this.listener = listener;
	}

	@Override
	public final void run() {
		RandomAccessFile file = null;
		long fileLength = 0;
		// -1 无错误; 1 URL错误; 2 响应码错误; 3 IO错误; 4 文件不存在; 5 协议错误; 6 其他错误
		Integer errorCode = -1;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(
					this.url).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10000);
			conn.setDoInput(true);

			File saveFile = new File(savePath);
			if (!saveFile.getParentFile().exists()) {
				// mkdir creates only the immediate parent directory, not missing ancestors.
				saveFile.getParentFile().mkdir();
			}
			if (saveFile.exists()) {
				saveFile.delete();
			}
			saveFile.createNewFile();

			int responseCode = conn.getResponseCode();
			if (responseCode >= 200 && responseCode < 300) {
				fileLength = conn.getContentLength();
				file = new RandomAccessFile(saveFile, "rwd");
				file.setLength(fileLength);
				file.close();
			} else {
				errorCode = 2;
				return;
			}
			
			// Equal chunks of size, plus one extra range for a remainder; e.g. length 10 with 4
			// threads gives mod 2, size 2 and five ranges 0-1, 2-3, 4-5, 6-7 and 8-10, the last
			// ending at fileLength itself.
			long mod = fileLength%this.threadCount;
			long size;
			int threadNum;
			if (0 == mod) {
				size = fileLength/this.threadCount;
				threadNum = this.threadCount;
			} else {
				size = (fileLength-mod)/this.threadCount;
				threadNum = this.threadCount+1;
			}
			List<FileRange> parts = new ArrayList<FileRange>();
			for (int i = 0; i < threadNum; i++) {
				FileRange part = new FileRange();
				part.start = i*size;
				part.end = (i+1)*size-1;
				if (i == (threadNum-1)) {
					part.end = fileLength;
				}
				parts.add(part);
			}
			// Runs on this probe thread; downloadParts is synchronized on the Downloader.
			this.owner.downloadParts(parts, url, saveFile, fileLength, listener);
			
		} catch (MalformedURLException e) {
			errorCode = 1;
		} catch (FileNotFoundException e) {
			errorCode = 4;
		} catch (ProtocolException e) {
			errorCode = 5;
		} catch (IOException e) {
			errorCode = 3;
		} catch (Exception e) {
			errorCode = 6;
		} finally {
			if (null != conn) {
				conn.disconnect();
			}
			if (null != file) {
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// errorCode stays -1 only on the success path, where the range threads report
			// completion instead.
			if (-1 != errorCode) {
				owner.handler.post(new StatusNotifier(this, errorCode, fileLength));
			}
		}
		
	}
}
