/*
 * Downloads one byte range with an HTTP Range request and writes it at the same offset of the
 * shared file. Each chunk is added to the shared TaskState counter and followed by a posted
 * ProgressNotifier, while errors set the shared status code. In finally each thread counts itself
 * finished under the state lock. Only the last of partCount threads to finish records its range
 * when a failure was flagged, then posts a CompleteNotifier.
 */
package com.quavalia.bulter.system.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

final class RangeThread extends Thread {
	private String url;
	private File file;
	private FileRange part;
	private int partCount;
	TaskState state;
	private Downloader owner;
	DownloadListener listener;
	private long fileLength;
	List<FileRange> errorRanges;

	public RangeThread(Downloader downloader,
			String url,
			File file,
			FileRange part,
			int partCount,
			TaskState state,
			List partNeedDown,
			long fileLength,
			DownloadListener listener) {
		owner = downloader;
		this.url = url;
		this.file = file;
		this.part = part;
		this.partCount = partCount;
		this.state = state;
		this.listener = listener;
		this.fileLength = fileLength;
		errorRanges = partNeedDown;
	}

	@Override
	public final void run() {
		RandomAccessFile raf = null;
		long downloadedBytes = 0;
		InputStream input = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(
					url).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// HTTP range ends are inclusive, matching FileRange.end.
			conn.setRequestProperty("Range", "bytes=" + part.start + "-" + part.end);
			int responseCode = conn.getResponseCode();
			if (responseCode >= 200 && responseCode < 300) {
				input = conn.getInputStream();
				int byteCount = 0;
				byte[] buf = new byte[8192];
				// Mode rwd writes file content through to storage on every write.
				raf = new RandomAccessFile(file, "rwd");
				raf.seek(part.start);
				while (true) {
					byteCount = input.read(buf);
					if (-1 == byteCount) {
						break;
					}
					downloadedBytes += byteCount;
					raf.write(buf, 0, byteCount);
					long total = state.downloadedBytes += byteCount;
					owner.handler.post(new ProgressNotifier(this, total));
				}
			} else {
				state.status = 2;
			}
		} catch (MalformedURLException e) {
			state.status = 1;
		} catch (FileNotFoundException e) {
			state.status = 4;
		} catch (ProtocolException e) {
			state.status = 5;
		} catch (IOException e) {
			state.status = 3;
		} catch (Exception e) {
			state.status = 6;
		} finally {
			if (null != raf) {
				try {
					raf.close();
				} catch (IOException e) {
				}
			}
			if (null != input) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
			// status is shared, so an error in any thread sets the failure flag for every later
			// finisher.
			if (-1 != state.status) {
				state.hasFailure = true;
			}
			synchronized (state) {
				// finishedCount starts at 1 and is compared before incrementing, so with 5 parts
				// the fifth thread to finish sees 5 and reports.
				if (state.finishedCount++ == partCount) {
					// Moves the range start past the bytes this thread wrote, leaving only the
					// missing tail.
					part.start += downloadedBytes;
					if (state.hasFailure) {
						errorRanges.add(part);
					}
					owner.handler.post(new CompleteNotifier(this));
				}
			}
		}
		
	}
	
}
