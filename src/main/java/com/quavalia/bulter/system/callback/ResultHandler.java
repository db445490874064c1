/*
 * Handler bound to the thread that called ImageLoader.load, which applies one image result. what=1
 * means failure: with a view it restores the placeholder, and without one it falls through and
 * gives the placeholder bitmap to callback. what=2 passes the decoded bitmap to callback.
 */
package com.quavalia.bulter.system.callback;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 解析图片结果的回调，在UI线程中执行
 * 
 */
final class ResultHandler extends Handler
{
	private ImageLoader loader;

	private ImageView view;

	private ImageCallback callback;

	private int position;

	private String key;

	ResultHandler(ImageLoader loader, ImageView view, ImageCallback callback, int position, String key)
	{
		this.loader = loader;
		this.view = view;
		this.callback = callback;
		this.position = position;
		this.key = key;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
			// 失败：显示默认图片
			case 1:
			{
				if (view != null)
				{
					this.loader.resetView(view);
					break;
				}
				// 无View时把默认图交给callback
			}

			// 成功，显示真实图片
			case 2:
			{
				// Reached both for what=2 and for what=1 without a view, so callback must be
				// non-null in both cases.
				this.callback.onBitmapLoaded(position, (Bitmap) message.obj);
				break;
			}

			default:
				break;
		}
	}
}
