/*
 * Loads a bitmap from a local file or a URL on one background thread. It caches decoded results in
 * memory as soft references and on disk in a cache directory, and delivers them to the thread that
 * called load. load answers at once from memory when it can; otherwise it shows and returns the
 * placeholder and queues a LoadTask. That task calls loadAndNotify, which decodes through decode
 * and posts the result to a ResultHandler. pause and resume gate queued tasks through lock,
 * running and enabled; once loading is disabled, only positions inside setRange's bounds still
 * load.
 */
package com.quavalia.bulter.system.callback;

import com.quavalia.bulter.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.HttpUtil;

import common.AppUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 加载网络或本地图片，包含内存缓存和文件缓存
 *
 */
public final class ImageLoader
{
    // 暂停/恢复加载的锁
    Object lock = new Object();

    // 是否运行，为false时任务等待恢复
    boolean running = true;

    // 是否启用加载
    boolean enabled = true;

    /**
     * Inclusive bounds of the positions LoadTask still loads when enabled is false; both start at
     * 0, so by default only position 0 qualifies.
     */
    int rangeMin = 0;

    int rangeMax = 0;

    // 默认图图片
    Bitmap placeholder = null;

    /**
     * Every constructor sets this to 1, so the pool runs one task at a time in submission order.
     */
    private int threadCount = 1;

    // 加载后的图片缩放值
    int targetSize = 0;

    // 圆角半径，大于1000时为圆形
    int roundRadius = 0;

    /**
     * When true, decode builds a video thumbnail instead of decoding an image file; only the
     * five-argument constructor sets it.
     */
    private boolean videoMode = false;

    private boolean unusedFlag = false;

    // 内存缓存
    Map<String, SoftReference<Bitmap>> memoryCache =
            Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

    // thread pool
    private ExecutorService executor;

    /**
     * 初始化，使用默认图
     */
    public ImageLoader(int imageWidth, int imageHeight)
    {
        // Both arguments are ignored; the loader uses default_pictures as placeholder, with
        // targetSize and roundRadius left at 0.
        this.threadCount = 1;
        this.executor = Executors.newFixedThreadPool(this.threadCount);
        this.placeholder = BitmapFactory.decodeResource(TApplication.appContext.getResources(),
                com.quavalia.bulter.R.drawable.default_pictures);
    }

    /**
     * 初始化，指定默认图和圆角半径
     *
     * @param defResId 默认图
     * @param radius 圆角半径
     */
    public ImageLoader(int imageWidth, int defResId, int size, int radius)
    {
        // Only defResId and radius take effect; targetSize stays 0, so decode never rescales. A
        // radius above 1000 makes results circular, and a radius from 1 to 1000 rounds the corners
        // by that many pixels.
        this.targetSize = 0;
        this.roundRadius = radius;
        this.threadCount = 1;
        this.executor = Executors.newFixedThreadPool(this.threadCount);
        this.placeholder = BitmapFactory.decodeResource(TApplication.appContext.getResources(), defResId);
    }

    /**
     * 初始化，加载视频缩略图
     */
    public ImageLoader(int videoThumbWidth, int videoThumbHeight, int unusedWidth, int unusedHeight,
            boolean unusedFlag2)
    {
        // None of the arguments are read; what differs is videoMode, and with radius 0 thumbnails
        // stay unrounded.
        this.threadCount = 1;

        this.targetSize = 0;
        this.roundRadius = 0;

        this.videoMode = true;

        this.executor = Executors.newFixedThreadPool(this.threadCount);
        this.placeholder = BitmapFactory.decodeResource(TApplication.appContext.getResources(),
                com.quavalia.bulter.R.drawable.default_pictures);
    }

    /**
     * 读取本地图片或下载网络图片，并按需缩放和圆角处理
     *
     * @param uri 图片地址或本地路径
     * @param radius 缩放后的边长，0为不缩放
     * @param diameter 圆角半径，大于1000时为圆形
     * @param path 缓存目录，为空时使用默认缓存目录
     * @return
     */
    private Bitmap decode(String uri, int radius, int diameter, String path)
    {
        Bitmap bitmap = null;
        String suri;

        // 指定了缓存目录
        if (!TextUtils.isEmpty(path))
        {
            // With a cache directory given, the cache file is that directory plus the text after
            // the last '/' in AppUtils.toRemoteUrl(uri); for example, a result ending in '/a.jpg'
            // gives path + 'a.jpg'.
            String shortUri = AppUtils.toRemoteUrl(uri);
            if (TextUtils.isEmpty(shortUri))
            {
                suri = "";
            }
            else
            {
                suri = path + shortUri.substring(shortUri.lastIndexOf("/") + 1);
            }
        }
        // 远程图片，使用默认缓存目录中的文件
        else if (!new File(uri).exists())
        {
            // A uri that is not an existing file is treated as remote and mapped the same way into
            // TApplication.cacheDir.
            String shortUri = AppUtils.toRemoteUrl(uri);
            if (TextUtils.isEmpty(shortUri))
            {
                suri = "";
            }
            else
            {
                suri = TApplication.cacheDir + shortUri.substring(shortUri.lastIndexOf("/") + 1);
            }
        }
        // 本地文件，直接使用
        else
        {
            // An existing local file is read in place and never copied to the cache.
            suri = uri;
        }

        // 视频资源，生成缩略图
        if (videoMode)
        {
            if (new File(suri).exists())
            {
                bitmap = ThumbnailUtils.createVideoThumbnail(uri, 1);
                if (bitmap != null)
                {
                    // Scales the thumbnail to 300 pixels high while keeping its aspect ratio; for
                    // example, a 640x480 frame becomes 300*640/480 = 400 wide.
                    int newHeight = 300;
                    int newWidth = newHeight * bitmap.getWidth() / bitmap.getHeight();
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                }
            }
        }
        // 解析本地图片缓存
        else if (new File(suri).exists())
        {
            bitmap = ImageUtils.decodeFile(suri);

            // 解析失败，无效图片，丢弃。
            if (bitmap == null)
            {
                // Deleting the undecodable file makes the next request download it again instead
                // of failing on the same bytes.
                new File(suri).delete();
            }
        }
        // 下载远程图片，缓存到磁盘，再解析
        else
        {
            try
            {
                // Download errors are only printed; whether a file then exists at suri decides the
                // result.
                new HttpUtil().downloadFile(uri, suri);
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            if (new File(suri).exists())
            {
                bitmap = ImageUtils.decodeFile(suri);
            }
        }

        // 比例缩放图片
        if (bitmap != null)
        {
            // Scaling ignores aspect ratio: a positive radius forces a radius-by-radius square.
            if (radius > 0)
            {
                bitmap = Bitmap.createScaledBitmap(bitmap, radius, radius, true);
            }
            // Above 1000, -1 is passed, which roundBitmap turns into a circle of half the shorter
            // side; from 1 to 1000 the value is a corner radius in pixels. roundBitmap recycles
            // the bitmap it receives.
            if (diameter > 1000)
            {
                bitmap = ImageUtils.roundBitmap(bitmap, -1);
            }
            else if (diameter > 0)
            {
                bitmap = ImageUtils.roundBitmap(bitmap, diameter);
            }
        }

        return bitmap;
    }

    /**
     * 解析图片，成功时放入内存缓存，并把结果发送给handler
     */
    void loadAndNotify(Context context, String uri, int size, int radius, Handler handler, String path)
    {
        Bitmap bitmap = decode(uri, size, radius, path);
        // A failure sends what=1 with the placeholder and a success sends what=2 with the bitmap,
        // matching the cases in ResultHandler. Only successes enter memoryCache, keyed by uri, so
        // a failed uri is tried again on the next load.
        if (bitmap == null)
        {
            handler.sendMessage(handler.obtainMessage(1, this.placeholder));
        }
        else
        {
            this.memoryCache.put(uri, new SoftReference<Bitmap>(bitmap));
            handler.sendMessage(handler.obtainMessage(2, bitmap));
        }
    }

    public final Bitmap load(Context context, int position, String uri, ImageCallback callback)
    {
        // Without a view, a memory hit is returned but not passed to callback; a miss still
        // reports through callback from ResultHandler.
        return load(context, null, position, uri, null, callback);
    }

    public final Bitmap load(Context context, ImageView dstView, int position, String uri, String path,
            ImageCallback callback)
    {
        // The handler binds to the calling thread's Looper, so load must run on a thread that has
        // one, normally the UI thread, for results to arrive there.
        ResultHandler handler = new ResultHandler(this, dstView, callback, position, uri);

        // 内存缓存若命中，直接返回结果
        if (this.memoryCache.containsKey(uri))
        {
            SoftReference<Bitmap> reference = this.memoryCache.get(uri);
            if (reference.get() != null)
            {
                // The reference is read again into a local and rechecked, because the collector
                // may clear it after the check above.
                Bitmap bmp = reference.get();
                if (bmp != null)
                {
                    // 通知View更新
                    if (dstView != null)
                    {
                        // On a hit, the callback runs synchronously before returning, so the view
                        // updates within this same call.
                        callback.onBitmapLoaded(position, bmp);
                    }
                    return bmp;
                }
            }
        }

        // 第一次解析，占位默认图片
        if (dstView != null)
        {
            // Showing the placeholder first keeps a reused view from displaying the bitmap of its
            // previous position while this one loads.
            this.showPlaceholder(dstView);
        }

        // 异步的处理后续解析
        LoadTask task = new LoadTask(this, context, uri, handler, null, position);
        // LoadTask passes null as decode's directory, so remote images are cached under
        // TApplication.cacheDir.
        this.executor.submit(task);
        // Callers get the placeholder immediately; the real bitmap arrives later through the
        // handler.
        return this.placeholder;
    }

    public final void pause()
    {
        // Tasks that start after this block on lock until resume; a task already past its check
        // still finishes.
        this.running = false;
        this.enabled = false;
    }

    /**
     * 设置可见范围，仅范围内的图片才进行加载
     *
     * @param start
     * @param end
     */
    public final void setRange(int start, int end)
    {
        // An inverted range is ignored and the previous bounds stay; for example, setRange(5, 2)
        // changes nothing.
        if (start > end)
        {
            return;
        }

        this.rangeMin = start;
        this.rangeMax = end;
    }

    public final void showPlaceholder(ImageView dstView)
    {
        if (dstView != null)
        {
            dstView.setImageBitmap(this.placeholder);
        }
    }

    public final void resume()
    {
        // Only running is restored and enabled stays false after a pause, so from then on LoadTask
        // loads only positions inside the range. notifyAll must be called while holding the lock,
        // and it wakes every waiting task.
        this.running = true;

        synchronized (this.lock)
        {
            this.lock.notifyAll();
        }
    }

    public final void resetView(ImageView dstView)
    {
        // Called by ResultHandler when a load fails and a view is attached.
        showPlaceholder(dstView);
    }
}
