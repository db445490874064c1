/*
 * Bitmap helpers that crop to a rounded or circular square, decode files, launch gallery, crop and
 * camera intents, load avatars into a SimpleDraweeView, and recompress photos. compressPaths runs
 * compressImage on each comma-separated path. compressImage decodes with subsampling and reads the
 * EXIF rotation. It then draws a rotated copy capped at 300 pixels into TApplication.thumbDir and
 * one capped at maxSize into TApplication.cacheDir, both saved through saveJpeg at quality.
 */
package com.quavalia.bulter.system.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与加载工具类
 */
public final class ImageUtils
{
    // 压缩图的最大边长 960
    private static int maxSize = 960;

    // 图片压缩质量，0~100
    private int quality = 50;

    // 压缩文件名后缀
    private String suffix = "";

    /**
     * Crops the centered square of the shorter side and rounds it; for example, a 400x300 bitmap
     * uses the source rect (50,0)-(350,300) drawn into a 300x300 output. A roundPx of -1 means a
     * radius of size/2, which gives a circle. The input is recycled, so callers must not use it
     * afterwards.
     */
    public static Bitmap roundBitmap(Bitmap bitmap, int roundPx)
    {
        Bitmap bmp = bitmap;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        boolean autoSize = false;
        if (width < height)
        {
            autoSize = true;
        }
        int size = autoSize ? width : height;
        Rect src = new Rect(autoSize ? 0 : (width - size) / 2, autoSize ? (height - size) / 2 : 0, autoSize ? width
                : (width - size) / 2 + size, autoSize ? (height - size) / 2 + size : height);
        Rect dst = new Rect(0, 0, size, size);
        return -1 == roundPx ? drawRoundedBitmap(bmp, src, dst, size / 2) : drawRoundedBitmap(bmp, src, dst, roundPx);
    }

    /**
     * Paints an opaque rounded rectangle, then draws the bitmap with SRC_IN so only pixels inside
     * that shape survive. The transparent ARGB_8888 background keeps the cut corners clear, and
     * the paint color only shapes the mask and never shows.
     */
    private static Bitmap drawRoundedBitmap(Bitmap bmp, Rect bitmapRect, Rect roundedRect, int roundPx)
    {
        Bitmap output = Bitmap.createBitmap(roundedRect.width(), roundedRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        RectF rectF = new RectF(roundedRect);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, bitmapRect, roundedRect, paint);

        // The source is recycled once its pixels are copied into output.
        if (bmp != null && !bmp.isRecycled())
        {
            bmp.recycle();
        }
        return output;
    }

    /**
     * 从相册选择图片
     *
     * @param activity
     */
    public static void pickFromGallery(Context activity)
    {
        // The context must be an Activity or the cast throws ClassCastException; the picked image
        // returns to onActivityResult with request code 2.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ((Activity) activity).startActivityForResult(intent, 2);
    }

    public static void cropPhoto(Context activity, Uri originUri, String pathAvatarFile, int size)
    {
        // Asks a crop activity for a square, size-by-size JPEG. The image is written to
        // pathAvatarFile rather than returned in the result intent, which arrives with request
        // code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(originUri, "image/*");
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(pathAvatarFile)));

        ((Activity) activity).startActivityForResult(intent, 3);
    }

    /**
     * A non-empty url, as judged by AppUtils.isEmptyValue, is appended to a fixed image host and
     * shown with 180-pixel corner rounding and CENTER_INSIDE scaling; otherwise the bundled
     * portrait_defaul asset is shown.
     */
    public static void loadAvatar(Context context, SimpleDraweeView img, float roundpx, String url)
    {
        if (!AppUtils.isEmptyValue(url))
        {
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(180f);

            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(
                    context.getResources());

            GenericDraweeHierarchy hierarchy = builder
                    .build();

            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);

            hierarchy.setRoundingParams(roundingParams);

            img.setHierarchy(
                    hierarchy
            );
            img.setImageURI(Uri.parse("http://imagefiles.example/" + url));
        }else{
            img.setImageURI(Uri.parse("asset:///drawable/portrait_defaul.png"));
        }
    }

    public static void capturePhoto(Context activity, String path)
    {
        BitmapMemoryCache cache = new BitmapMemoryCache();
        Uri uri = Uri.fromFile(new File(path));
        cache.get(path);
        // The camera app writes the full-size photo to path, and onActivityResult receives request
        // code 11.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        ((Activity) activity).startActivityForResult(intent, 11);
    }

    /**
     * Rotates about the canvas center. For 90 and 270 the canvas is already swapped, so
     * translating by half the size difference realigns the unrotated draw rect. For example, a
     * 300x225 size at 90 degrees has a 225x300 canvas and is translated by (-37, 37). Any other
     * angle, including 0, leaves the canvas unchanged.
     */
    private static void rotateCanvas(Canvas canvas, int rotation, ImageSize newSize)
    {
        switch (rotation)
        {
            case 90:
            {
                canvas.rotate(90, canvas.getWidth() / 2, canvas.getHeight() / 2);
                canvas.translate((newSize.height - newSize.width) / 2, (newSize.width - newSize.height) / 2);
            }
            break;

            case 180:
            {
                canvas.rotate(180, canvas.getWidth() / 2, canvas.getHeight() / 2);
            }
            break;

            case 270:
            {
                canvas.rotate(-90, canvas.getWidth() / 2, canvas.getHeight() / 2);
                canvas.translate((newSize.height - newSize.width) / 2, (newSize.width - newSize.height) / 2);
            }
            break;
        }
    }

    /**
     * folder and fileName are joined directly, so folder must end with a separator. Errors are
     * printed and not rethrown, and the stream is closed in finally whether compress succeeds or
     * not.
     */
    private void saveJpeg(String folder, String fileName, Bitmap bitmap)
    {
        BufferedOutputStream fos = null;
        try
        {
            File file = new File(folder + fileName);
            fos = new BufferedOutputStream(new FileOutputStream(file));

            bitmap.compress(Bitmap.CompressFormat.JPEG, this.quality, fos);

            fos.flush();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the file cannot be opened, cannot be decoded, or fails to close.
     * inPurgeable and inInputShareable let the system reclaim pixel memory under pressure, a hint
     * that newer Android versions ignore.
     */
    public static Bitmap decodeFile(String path)
    {
        // 解析参数，控制内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[32 * 1024];

        // 解码
        FileInputStream fs = null;
        try
        {
            File imageFile = new File(path);
            fs = new FileInputStream(imageFile);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }

        Bitmap bmp = null;
        if (fs != null)
        {
            try
            {
                bmp = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, options);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (fs != null)
                {
                    try
                    {
                        fs.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        // 关闭失败时不返回结果
                        bmp = null;
                    }
                }
            }
        }

        return bmp;
    }

    /**
     * Maps the EXIF orientation to degrees of rotation: ROTATE_90, ROTATE_180 and ROTATE_270 give
     * 90, 180 and 270. Any other value, including mirrored orientations, a missing tag or an
     * unreadable file, gives 0.
     */
    private static int readRotation(String path)
    {
        int degree = 0;
        ExifInterface exifInterface = null;

        try
        {
            // 创建图象对象
            exifInterface = new ExifInterface(path);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        if (exifInterface != null)
        {
            // 获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                {
                    degree = 90;
                    break;
                }

                case ExifInterface.ORIENTATION_ROTATE_180:
                {
                    degree = 180;
                    break;

                }

                case ExifInterface.ORIENTATION_ROTATE_270:
                {
                    degree = 270;
                    break;
                }
            }
        }

        return degree;
    }

    /**
     * 压缩文件
     *
     * @param srcPaths 以逗号分隔的源文件路径
     * @return 以逗号分隔的压缩后路径
     */
    public final String compressPaths(String srcPaths)
    {
        LogUtils.debug("srcPaths===>" + srcPaths);
        String dstPaths = "";
        if (TextUtils.isEmpty(srcPaths))
        {
            dstPaths = "";
        }
        else
        {
            // Results keep input order and are joined by commas; a path that fails to decode
            // contributes an empty entry, so two inputs with the second unreadable give the first
            // result followed by a lone comma.
            String[] paths = srcPaths.split(",");
            for (int i = 0; i < paths.length; i++)
            {
                // The output name is the current time in milliseconds plus .jpg, shared by the
                // thumbnail and the full copy.
                String time = System.currentTimeMillis() + ".jpg";
                if (i == 0)
                {
                    dstPaths += compressImage(paths[i], time);
                }
                else
                {
                    dstPaths += "," + compressImage(paths[i], time);
                }
            }
        }
        return dstPaths;
    }

    /**
     * 压缩图片。
     * <p>
     * 将图片文件解析为Bitmap，再保存为缩略图和压缩图文件。
     *
     * @param srcPath 源文件路径
     * @param fileName 文件名
     * @return 压缩图路径；图片较小时返回源路径；解析失败返回空字符串
     */
    public final String compressImage(String srcPath, String fileName)
    {
        // When suffix is set, it is swapped for .jpg in the source path before decoding, and the
        // reverse swap is applied to the returned path.
        srcPath = TextUtils.isEmpty(this.suffix) ? srcPath : srcPath.replace(this.suffix, ".jpg");
        Bitmap bm;
        if (TextUtils.isEmpty(srcPath))
        {
            bm = null;
        }
        else
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into options, so the full image is not
            // loaded just to measure it.
            options.inJustDecodeBounds = true;

            // 解码到options，不解码真实图片
            BitmapFactory.decodeFile(srcPath, options);

            int width = options.outWidth;
            int height = options.outHeight;
            int inSampleSize = 1;

            // Takes the smaller rounded ratio so that neither side is subsampled far below
            // maxSize. For example, 4000x3000 gives round(3.125)=3 and round(4.17)=4, so a sample
            // of 3 is requested.
            if (height > maxSize || width > maxSize)
            {
                // 计算宽高的缩放率
                int heightRatio = Math.round((float) height / (float) maxSize);
                int widthRatio = Math.round((float) width / (float) maxSize);

                // 采用较小的值
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            }

            options.inSampleSize = inSampleSize;

            // 解码到bm，真实的图片
            BitmapFactory.decodeFile(srcPath, options);
            options.inJustDecodeBounds = false;
            // This is the pass that returns pixels; inJustDecodeBounds must be false here or no
            // bitmap comes back.
            bm = BitmapFactory.decodeFile(srcPath, options);
        }

        // An empty path or a failed decode returns an empty string. A decoded image under 100
        // pixels on both sides returns the source path without writing any files.
        String dstPath = srcPath;
        if (bm == null)
        {
            dstPath = "";
        }
        else
        {
            // 获去图片方向属性
            int degree = readRotation(srcPath);
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);

            int w = bm.getWidth();
            int h = bm.getHeight();

            // 不压缩小图，直接访问源文件
            if (w < 100 && h < 100)
            {
            }
            else
            {
                // The longer side is capped at maxSize and the other is scaled by integer
                // division; for example, a decoded 2000x1500 bitmap gives 960x720.
                ImageSize big = new ImageSize();
                if (w >= h)
                {
                    big.width  = w >= maxSize ? maxSize : w;
                    big.height = big.width * h / w;
                }
                else
                {
                    big.height  = h >= maxSize ? maxSize : h;
                    big.width = big.height * w / h;
                }
                // 缩略图
                ImageSize small ;
                // 缩略图的尺寸
                small= new ImageSize();
                // The same rule with a cap of 300 gives 300x225 for 2000x1500. A very thin image
                // such as 3000x2 gives 300x0; the zero check below then skips it, so the source
                // path is returned.
                if (w >= h)
                {
                    small.width = w >= 300 ? 300 : w;
                    small.height = small.width * h / w;
                }
                else
                {
                    small.height = h >= 300 ? 300 : h;
                    small.width = small.height * w / h;
                }

                // 新宽高不为0
                if (small.height != 0 && small.width != 0)
                {
                    Rect dstRect = new Rect(0, 0, big.width, big.height);
                    Rect dstRectSmall = new Rect(0, 0, small.width, small.height);

                    // 源图区域
                    Rect srcRect = new Rect(0, 0, w, h);

                    // 压缩缩略图
                    Bitmap outSmallBitmap = degree == 90 || degree == 270 ? Bitmap.createBitmap(small.height,
                            small.width, Bitmap.Config.RGB_565) : Bitmap.createBitmap(small.width, small.height, Bitmap.Config.RGB_565);
                    // For 90 or 270 degrees the output bitmap was created with width and height
                    // swapped, so rotateCanvas must turn the canvas before the unrotated draw rect
                    // fits it.
                    Canvas canvas = new Canvas(outSmallBitmap);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    canvas.save();

                    // 旋转并且缩小画布，缩略图
                    rotateCanvas(canvas, degree, small);
                    // Drawing the whole source into the target rect scales it and, through the
                    // rotated canvas, rotates it in one pass.
                    canvas.drawBitmap(bm, srcRect, dstRectSmall, null);
                    canvas.restore();

                    // 保存文件
                    saveJpeg(TApplication.thumbDir, fileName, outSmallBitmap);
                    // Recycling the thumbnail before the larger copy is allocated keeps only one
                    // output bitmap alive at a time.
                    outSmallBitmap.recycle();
                    outSmallBitmap = null;
                    System.gc();

                    // 压缩正常尺寸的图片。
                    Bitmap outBigBitmap = degree == 90 || degree == 270 ? Bitmap.createBitmap(big.height, big.width,
                            Bitmap.Config.RGB_565) : Bitmap.createBitmap(big.width, big.height, Bitmap.Config.RGB_565);

                    canvas = new Canvas(outBigBitmap);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    canvas.save();

                    // 旋转并且缩小画布，原始图
                    rotateCanvas(canvas, degree, big);
                    canvas.drawBitmap(bm, srcRect, dstRect, null);
                    canvas.restore();

                    // 保存文件
                    saveJpeg(TApplication.cacheDir, fileName, outBigBitmap);
                    outBigBitmap.recycle();
                    outBigBitmap = null;
                    bm.recycle();
                    bm = null;
                    System.gc();
                    // Thumbnail and full copy share fileName, but only the path of the cacheDir
                    // copy is returned.
                    String rfileName = TApplication.cacheDir + fileName;

                    // 返回生成的结果，生成的文件后缀必为.jpg
                    dstPath = TextUtils.isEmpty(this.suffix) ? rfileName : rfileName.replace(".jpg", this.suffix);
                }
            }
        }

        return dstPath;
    }
}
