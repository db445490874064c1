/*
 * Runnable queued on an ImageLoader's single worker thread; it decodes one image and posts the
 * result through its Handler. It first waits on the loader's lock while running is false. It loads
 * when the loader is running and enabled, and also when running and its position lies between
 * rangeMin and rangeMax inclusive.
 */
package com.quavalia.bulter.system.callback;

import android.content.Context;
import android.os.Handler;

/**
 * 查询图片的子线程
 * 
 */
final class LoadTask implements Runnable
{
	private Context context;

	private ImageLoader imageLoader;

	private String path;

	private Handler handler;

	/**
	 * Passed to loadAndNotify as decode's cache directory; ImageLoader.load supplies null, which
	 * selects the default directory.
	 */
	private String key;

	private int position;

	LoadTask(ImageLoader imageLoader, Context context, String path, Handler handler, String key, int position)
	{
		this.imageLoader = imageLoader;
		this.context = context;
		this.path = path;
		this.handler = handler;
		this.key = key;
		this.position = position;
	}

	/**
	 * 解析图片
	 * 
	 */
	@Override
	public final void run()
	{
		// 暂停时等待恢复
		if (!this.imageLoader.running)
		{
			// wait requires holding the lock's monitor, and resume's notifyAll wakes all waiting
			// tasks at once. An interrupt is only printed, and the task carries on to the checks
			// below.
			synchronized (this.imageLoader.lock)
			{
				try
				{
					this.imageLoader.lock.wait();
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}

		// 启用时直接加载
		if (this.imageLoader.running && this.imageLoader.enabled)
		{
			this.imageLoader.loadAndNotify(this.context, this.path,
					this.imageLoader.targetSize, this.imageLoader.roundRadius,
					this.handler, this.key);
		}

		// 后台加载范围内的图片
		if (this.imageLoader.running && this.position <= this.imageLoader.rangeMax
				&& this.position >= this.imageLoader.rangeMin)
		{
			// For example, with rangeMin 3 and rangeMax 8 and enabled false after a pause,
			// position 5 loads here while position 9 does not.
			this.imageLoader.loadAndNotify(this.context, this.path,
					this.imageLoader.targetSize, this.imageLoader.roundRadius,
					this.handler, this.key);
		}
	}
}
