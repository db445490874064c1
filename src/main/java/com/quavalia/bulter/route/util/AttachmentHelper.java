package com.quavalia.bulter.route.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.DownloadListener;
import com.quavalia.bulter.system.util.Downloader;
import com.quavalia.bulter.system.util.LogUtils;

import java.io.File;

/**
 * Opens a route attachment from its local copy, or downloads it there first. The local copy is
 * TApplication.lastCity followed by the last path segment of the URL, as the click listeners
 * look it up.
 */
public final class AttachmentHelper {

	public static void openFile(Activity activity, String localPath) {
		File file = new File(localPath);
		String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			LogUtils.debug("no viewer for " + localPath);
		}
	}

	public static void download(String url, final Activity activity) {
		final String localPath = TApplication.lastCity + url.substring(url.lastIndexOf("/") + 1);
		new Downloader(activity).download(url, localPath, 4, new DownloadListener() {
			@Override
			public void onError(int code) {
				LogUtils.debug("download failed " + code + ": " + localPath);
			}

			@Override
			public void onComplete() {
				openFile(activity, localPath);
			}
		});
	}
}
