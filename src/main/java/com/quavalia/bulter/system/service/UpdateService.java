/*
 * Service that downloads an APK update into TApplication.downloadDir and shows progress in a
 * custom notification with id 0. onCreate posts an ongoing notification. onStart reads the size
 * and URL extras, derives the final and temporary file paths, schedules the progress poll after
 * one second and starts a background thread that runs downloadApk. downloadApk streams into the
 * temporary file, renames it when done and sends message 1 or 2 to handler, while refreshProgress
 * measures the temporary file's length. The rename step and refreshProgress both lock on this
 * around progress.
 */
package com.quavalia.bulter.system.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import common.AppUtils;

/**
 * 程序版本自动更新服务类
 */
public class UpdateService extends Service
{
	/**
	 * 通知对象
	 */
	Notification notification;

	/**
	 * 通知管理器对象
	 */
	NotificationManager notificationManager;

	/**
	 * 文件大小
	 */
	Float apkSize;

	/**
	 * 文件路径
	 */
	String apkPath;

	/**
	 * apk文件名
	 */
	String apkFilePath;

	/**
	 * 临时文件路径
	 */
	String tempFilePath;

	/**
	 * 更新进度
	 */
	double progress = 0;

	/**
	 * Handler对象，处理消息
	 */
	Handler handler = new UpdateMessageHandler(this);

	/**
	 * 轮询
	 */
	Runnable progressRunnable = new ProgressPollRunnable(this);

	/**
	 * 下载失败，更新通知并停止服务
	 */
	void onDownloadFailed()
	{
		handler.removeCallbacks(progressRunnable);
		// Switching from the ongoing flag to auto-cancel lets the user dismiss the notification,
		// and notifying with the same id 0 replaces the progress notification.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentView.setViewVisibility(R.id.view_load_notify_msg, View.VISIBLE);
		notification.contentView.setViewVisibility(R.id.progressbar_progressbar, View.GONE);
		notification.contentView.setTextViewText(R.id.progressbar_title, getString(R.string.activity_setting_update_error));
		notification.contentView.setTextViewText(R.id.view_load_notify_msg, getString(R.string.activity_setting_update_error_msg));
		notificationManager.notify(0, notification);
		Intent intent = new Intent();
		intent.setAction("com.quavalia.etoou.service.UpdateService");
		stopSelf();
	}

	/**
	 * 根据临时文件大小刷新下载进度
	 */
	void refreshProgress()
	{
		synchronized (this)
		{
			// After the download thread sets progress to 100 and renames the temporary file, that
			// file no longer exists and File.length() would give 0; this check keeps the bar from
			// dropping back.
			if (progress >= 100)
			{
				return;
			}
			// Example: 512000 bytes in the temporary file with apkSize 2048000 gives 512000 /
			// 2048000 * 100 = 25, so the title shows 25%. apkSize must be in the same unit as the
			// file length for progress to reach 100.
			progress = new File(tempFilePath).length() / apkSize * 100.0F;
		}
		notification.contentView.setTextViewText(R.id.progressbar_title, getString(R.string.downloading_update) + (int) progress + "%");
		notification.contentView.setProgressBar(R.id.progressbar_progressbar, 100, (int) progress, false);
		notificationManager.notify(0, notification);
	}

	/**
	 * 下载完成，点击通知安装apk并停止服务
	 */
	void onDownloadComplete()
	{
		progress = 100;
		handler.removeCallbacks(progressRunnable);
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentView.setViewVisibility(R.id.view_load_notify_msg, View.VISIBLE);
		notification.contentView.setViewVisibility(R.id.progressbar_progressbar, View.GONE);
		File file = new File(apkFilePath);
		// The install intent is attached only when the APK is on disk; otherwise the notification
		// keeps the empty intent set in onCreate.
		if (file.exists())
		{
			Intent installIntent = new Intent();
			installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			installIntent.setAction(Intent.ACTION_VIEW);
			installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			notification.contentIntent = PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
		}
		notification.contentView.setTextViewText(R.id.progressbar_title, getString(R.string.activity_setting_update_finish));
		notification.contentView.setTextViewText(R.id.view_load_notify_msg, getString(R.string.activity_setting_update_finish_msg));
		notificationManager.notify(0, notification);
		Intent intent = new Intent();
		intent.setAction("com.quavalia.etoou.service.UpdateService");
		stopSelf();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		Intent intent = new Intent();
		PendingIntent contentItent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = R.drawable.main_logo;
		notification.tickerText = getString(R.string.downloading_update);
		notification.when = System.currentTimeMillis();
		notification.contentView = new RemoteViews(this.getPackageName(), R.layout.update_progressbar);
		// progress is a double here, so the first title ends in 0.0%, and the bar stays
		// indeterminate until the first refresh.
		notification.contentView.setTextViewText(R.id.progressbar_title, getString(R.string.downloading_update) + progress + "%");
		notification.contentView.setProgressBar(R.id.progressbar_progressbar, 100, (int) progress, true);
		notification.contentIntent = contentItent;
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notificationManager.notify(0, notification);
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);
		// A null intent, as when the system restarts the service, carries no download details, so
		// the notification is cancelled and the service stops.
		if (intent == null)
		{
			notificationManager.cancel(0);
			stopSelf();
			return;
		}
		// apksize must be a parseable number string, because Float.parseFloat throws otherwise.
		// Example: an apkpath ending in /bulter.apk gives downloadDir + bulter.apk as apkFilePath
		// and downloadDir + bulter.temp as tempFilePath.
		apkSize = Float.parseFloat(intent.getExtras().getString("apksize"));
		apkPath = intent.getExtras().getString("apkpath");
		apkFilePath = TApplication.downloadDir + apkPath.substring(apkPath.lastIndexOf("/") + 1);
		tempFilePath = apkFilePath.replace(".apk", ".temp");
		handler.postDelayed(progressRunnable, 1000);
		new Thread(new UpdateProgressRunnable(this)).start();
	}

	/**
	 * 该方法由UpdateProgressRunnable#run方法调用
	 * @param url URL地址
	 * @param path 文件路径
	 */
	public final void downloadApk(String url, String path)
	{
		File file = new File(tempFilePath);
		if (!new File(TApplication.downloadDir).exists())
		{
			new File(TApplication.downloadDir).mkdirs();
		}
		// 磁盘已存在该文件
		if (new File(path).exists())
		{
			AppUtils.sendMessage(handler, 1);
			progress = 100;
		}
		else
		{
			File files[] = new File(TApplication.downloadDir).listFiles();
			// Every file already in the download folder is deleted before downloading, including
			// any old temporary file, so the size measurement starts from nothing.
			for (File temp : files)
			{
				temp.delete();
			}
			OutputStream outputStream = null;
			InputStream inputStream = null;
			HttpURLConnection connection = null;
			try
			{
				connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod("GET");
				connection.setDoInput(true);
				connection.connect();
				// Only HTTP 200 counts as success; any other response code is reported as failure
				// with message 2.
				if (connection.getResponseCode() == 200)
				{
					inputStream = connection.getInputStream();
					file.createNewFile();
					outputStream = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int len = 0;
					while ((len = inputStream.read(buffer)) != -1)
					{
						outputStream.write(buffer, 0, len);
					}
					outputStream.flush();
					// Setting progress and renaming under the same lock keeps refreshProgress from
					// reading the temporary file after it has been renamed.
					synchronized (this)
					{
						progress = 100;
						// 完成下载，将文件名称进行恢复
						file.renameTo(new File(path));
					}
					AppUtils.sendMessage(handler, 1);
				}
				else
				{
					AppUtils.sendMessage(handler, 2);
				}
			}
			catch (MalformedURLException e) // URL不正确
			{
				AppUtils.sendMessage(handler, 2);
			}
			catch (IOException e) // 读写异常
			{
				AppUtils.sendMessage(handler, 2);
			}
			finally
			{
				try
				{
					outputStream.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				try
				{
					if (inputStream != null)
					{
						inputStream.close();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				if (connection != null)
				{
					connection.disconnect();
				}
			}
		}
	}
}
