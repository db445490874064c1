/*
 * Displays a bitmap that can be panned and pinch-zoomed by rewriting one Matrix that the ImageView
 * draws with. setViewSize must come first, then setBitmap, which builds the fit-to-view base
 * matrix. Gesture methods work in pairs: startDrag snapshots for dragImage, and startPinch
 * snapshots for scaleWithPinch, and each step rebuilds matrix from that snapshot.
 * updateDisplayRect pushes matrix to the view and refreshes bounds and the displayed imageWidth
 * and imageHeight, which fixBorders, dragImage and the edge checks read.
 */
package com.quavalia.bulter.store.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.ImageView;

public final class ZoomImageView extends ImageView {

    /**
     * 初始化时图片放大的最小尺寸
     */
    private float minScale = 0f;

    /**
     * 各类缩放比例
     */
    private float scale = 0f;
    /**
     * Scale that fits the whole bitmap in the view; unlike scale it is not capped at 1, and it is
     * the floor for the 4x zoom in zoomIn and fixBorders.
     */
    private float zoomScale;

    /**
     * 缩放后显示的图片的宽度
     */
    private float scaledWidth = 0f;

    /**
     * 缩放后显示的图片的高度
     */
    private float scaledHeight = 0f;

    /**
     * 控件的宽度
     */
    private int viewWidth;

    /**
     * 控件的高度
     */
    private int viewHeight;

    /**
     * 图片宽度
     */
    private float imageWidth;

    /**
     * 图片高度
     */
    private float imageHeight;

    /**
     * 图片映射于矩阵的边界
     */
    private ImageBounds bounds = new ImageBounds(this);

    /**
     * 进行矩阵转换的对象
     */
    private Matrix matrix;

    /**
     * 首次加载图片对象
     */
    private Matrix baseMatrix;

    /**
     * 手势操作过程中暂存的矩阵
     */
    private Matrix savedMatrix;

    /**
     * 用于记录当前的位置去与下一个位置作比较
     */
    private PointF lastTouch = new PointF();

    /**
     * 记录图片要进行的操作
     */
    private String zoomMode = null;

    /**
     * 记录两根手指的间距
     */
    private float oldSpacing = 0f;

    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    /**
     * Scratch buffer for getValues: index 0 is the x scale, and indices 2 and 5 are the x and y
     * translation.
     */
    private float[] matrixValues = new float[9];

    private float lastScale;

    /**
     * Set by setViewSize; dragImage compares the bottom edge with its height, so setViewSize must
     * precede any drag.
     */
    private Display display;

    private Bitmap bitmap = null;

    // 拖动位移的倍率
    private float dragRatio = 1.0f;

    public ZoomImageView(Context context) {
        super(context);
        // With the MATRIX scale type, the view draws through the matrix given to setImageMatrix.
        this.setScaleType(ScaleType.MATRIX);
    }

    /**
     * 获取两根手指的中点
     */
    private PointF midPoint(MotionEvent event) {
        PointF point = new PointF();
        // Fallback if getX(1) throws for a missing second pointer; halved below, it gives the view
        // centre. Fingers at (100, 200) and (300, 400) give (200, 300).
        Float x = Float.valueOf(viewWidth), y = Float.valueOf(viewHeight);
        try {
            x = event.getX(0) + event.getX(1);
            y = event.getY(0) + event.getY(1);
        } catch (IllegalArgumentException e) {
        }
        point.set(x / 2, y / 2);
        return point;
    }

    /**
     * 计算手指之间的距离
     */
    private static float spacing(MotionEvent event) {
        // Stays 0 if the second pointer is missing, so a one-finger event yields 0. Fingers at
        // (100, 200) and (400, 600) give sqrt(300² + 400²) = 500.
        double x = 0, y = 0;
        try {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
        } catch (IllegalArgumentException exception) {
        }
        return Float.valueOf(Math.sqrt(x * x + y * y) + "");
    }

    public float startPinch(MotionEvent event) {
        oldSpacing = spacing(event);
        // A spacing of 10 px or less leaves savedMatrix unchanged; setBitmap must have run, or
        // savedMatrix is null.
        if (oldSpacing > 10f) {
            savedMatrix.set(matrix);
        }
        return oldSpacing;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void fixBorders(int count) {

        // 根据映射后的边界调整图片位置
        if (bounds.left >= 0 && bounds.right >= viewWidth) {
            if (this.imageWidth > viewWidth) {
                matrix.postTranslate(0 - bounds.left, 0);
            } else {
                matrix.set(baseMatrix);
            }
        }
        if (bounds.right <= viewWidth && bounds.left <= 0) {
            if (this.imageWidth > viewWidth) {
                matrix.postTranslate(viewWidth - bounds.right, 0);
            } else {
                matrix.set(baseMatrix);
            }
        }
        // Vertical gaps close without a width check; for example, a top of 50 shifts the image up
        // by 50.
        if (bounds.top >= 0 && bounds.bottom >= viewHeight) {
            matrix.postTranslate(0, 0 - bounds.top);
        }
        if (bounds.bottom + offsetBottom <= viewHeight && bounds.top <= 0) {
            matrix.postTranslate(0, viewHeight - bounds.bottom);
        }
        // When count is 2, bounds are refreshed first, so the checks below see the displayed size.
        if (count == 2) {
            updateDisplayRect();
            // 缩小到初始尺寸以下时恢复默认状态
            if (imageWidth < scaledWidth && imageHeight < scaledHeight) {
                matrix.set(baseMatrix);
            }
            // If the image leaves a gap on both axes after shrinking, for example left ≥ 0 and top
            // ≥ 0, the base matrix is restored.
            if ((bounds.left >= 0 || bounds.right <= 0)
                    && (bounds.top >= 0 || bounds.bottom <= 0)) {
                if ("small".equals(zoomMode)) {
                    matrix.set(baseMatrix);
                }
            }
            if ("enlarge".equals(zoomMode)) {
                // Beyond 8 times the initial fitted size on both axes, the scale snaps to max(4,
                // zoomScale) about the view centre and the pan is dropped; scaledWidth 1080 gives
                // an 8640 px threshold.
                if (imageWidth > scaledWidth * 4 * 2
                        && imageHeight > scaledHeight * 4 * 2) {
                    if (4 < zoomScale) {
                        matrix.setScale(zoomScale, zoomScale, viewWidth / 2,
                                viewHeight / 2);
                    } else {
                        matrix.setScale(4, 4, viewWidth / 2, viewHeight / 2);
                    }
                }
            }
        }
        centerImage();
    }

    public void setViewSize(Context context, int viewWidth, int viewHeight) {
        // Throws ClassCastException unless context is an Activity.
        display = ((Activity) context).getWindowManager().getDefaultDisplay();
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        // A 1080x1920 view and a 2160x1080 bitmap give widthScale 0.5 and heightScale about 1.78,
        // so minScale is 0.5.
        float widthScale = viewWidth / imageWidth;
        float heightScale = viewHeight / imageHeight;
        this.minScale = widthScale <= heightScale ? widthScale : heightScale;
        // Capped at 1, so a bitmap smaller than the view is not enlarged here; scaledWidth and
        // scaledHeight keep this size for fixBorders.
        this.scale = this.minScale < 1 ? this.minScale : 1f;
        matrix = new Matrix();
        baseMatrix = new Matrix();
        savedMatrix = new Matrix();
        matrix.postTranslate((viewWidth - imageWidth) / 2,
                (viewHeight - imageHeight) / 2);// 先平移后放大

        int pivotPointX = viewWidth / 2;
        int pivotPointY = viewHeight / 2;
        this.scaledWidth = imageWidth * this.scale;
        this.scaledHeight = imageHeight * this.scale;
        matrix.postScale(scale, scale, pivotPointX, pivotPointY);// 缩放点在控件中心点
        baseMatrix.set(matrix);
        savedMatrix.set(matrix);

        // The setScale calls below replace the centred matrix with a plain scale at the origin.
        // Only matrix is then recentred, so baseMatrix has no translation and restoring it puts
        // the image at the top-left until centerImage runs.
        this.zoomScale = Math.min(
                (float) viewWidth / (float) this.bitmap.getWidth(),
                (float) viewHeight / (float) this.bitmap.getHeight());// 原图放大至全屏的比例
        baseMatrix.setScale(zoomScale, zoomScale);// 放大至全屏
        matrix.setScale(zoomScale, zoomScale);// 放大至全屏
        // centerImage calls updateDisplayRect, which reads getDrawable().getBounds(), so a
        // drawable must already be set on this view.
        centerImage();
        updateDisplayRect();
    }

    public void updateDisplayRect() {
        // Gesture changes become visible only here. The x scale serves both axes: drawable
        // 2160x1080, x scale 0.5 and translation (0, 690) give imageWidth 1080, imageHeight 540
        // and bounds (0, 690, 1080, 1230).
        this.setImageMatrix(matrix);
        Rect rect = this.getDrawable().getBounds();
        this.getImageMatrix().getValues(this.matrixValues);
        this.imageWidth = rect.width() * this.matrixValues[0];
        this.imageHeight = rect.height() * this.matrixValues[0];
        this.bounds.left = this.matrixValues[2];
        this.bounds.top = this.matrixValues[5];
        this.bounds.right = bounds.left + imageWidth;
        this.bounds.bottom = bounds.top + imageHeight;
    }

    /**
     * 未进行手势操作时，单点触摸屏幕记录开始的坐标
     */
    public void startDrag(MotionEvent event) {
        // dragImage restores this snapshot before each move, so each move applies the total offset
        // since this touch.
        savedMatrix.set(matrix);
        lastTouch.set(event.getX(), event.getY());
    }

    /**
     * 双点触摸屏幕放大或缩小图片
     */
    public void scaleWithPinch(MotionEvent event) {
        float newDist = spacing(event);
        if (newDist > 10f) {
            // Restarting from the startPinch snapshot makes the factor relative to the pinch start
            // rather than compounded: oldSpacing 200 with newDist 300 gives 1.5 and "enlarge",
            // while 100 gives 0.5 and "small".
            matrix.set(savedMatrix);
            this.scale = newDist / oldSpacing;
            PointF point = new PointF();
            point = midPoint(event);
            if (this.scale < 1)// 缩小
            {
                this.zoomMode = "small";
                matrix.postScale(this.scale, this.scale, point.x, point.y);
            } else//放大
            {
                this.zoomMode = "enlarge";
                matrix.postScale(this.scale, this.scale, point.x, point.y);
            }
        }
    }

    /**
     * 返回是否贴近右边界的标志
     */
    public boolean isAtRightEdge() {
        // With viewWidth 1080, right 1080.5 and left -500 count as the right edge.
        return bounds.right <= viewWidth + 1
                && bounds.left <= 8;
    }

    /**
     * 返回是否贴近左边界的标志
     */
    public boolean isAtLeftEdge() {
        return bounds.left >= -8
                && bounds.right >= viewWidth;
    }

    /**
     * 移动图片
     *
     * @param event
     * @return 图片不能移动时返回false
     */
    public boolean dragImage(MotionEvent event) {
        // Moves only overflowing axes by the finger offset since startDrag times dragRatio:
        // lastTouch (100, 100) and a touch at (130, 90) shift by (30, -10). Vertical overflow uses
        // the display height.
        this.matrix.set(savedMatrix);
        if ((bounds.left < -8 || bounds.right > viewWidth)
                && (bounds.top <= -1 || bounds.bottom > display.getHeight())) // 正常的图片
        {
            matrix.postTranslate(
                    (event.getX() - lastTouch.x) * this.dragRatio,
                    (event.getY() - lastTouch.y) * this.dragRatio);
        } else if ((bounds.top <= -1 || bounds.bottom > display.getHeight())) {
            matrix.postTranslate(0,
                    (event.getY() - lastTouch.y) * this.dragRatio);
        } else if ((bounds.left < -8 || bounds.right > viewWidth)) {
            matrix.postTranslate(
                    (event.getX() - lastTouch.x) * this.dragRatio, 0);
        } else {
            return false;
        }
        return true;
    }

    // 放大
    public void zoomIn() {
        // setScale drops any pan and scales about the view centre by max(4, zoomScale), which is 4
        // when zoomScale is 0.5.
        if (4 < zoomScale) {
            matrix.setScale(zoomScale, zoomScale, viewWidth / 2, viewHeight / 2);
        } else {
            matrix.setScale(4, 4, viewWidth / 2, viewHeight / 2);
        }
        updateDisplayRect();
    }

    public void resetMatrix() {
        // Restores the setBitmap scale without recentring.
        matrix.set(baseMatrix);
        updateDisplayRect();
    }

    /**
     * 图片居中操作
     */
    public void centerImage() {
        Matrix m = new Matrix();
        m.set(matrix);
        RectF rect = new RectF(0, 0, this.bitmap.getWidth(),
                this.bitmap.getHeight());
        m.mapRect(rect);

        float height = rect.height();
        float width = rect.width();
        float deltaX = 0, deltaY = 0;

        // A 540 px tall image at top 0 in a 1920 px view moves down by 690; a taller image only
        // closes a top or bottom gap.
        if (height < this.viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0)
            deltaY = -rect.top;
        else if (rect.bottom < viewHeight) {
            deltaY = this.getHeight() - rect.bottom;
        }

        if (width < viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        matrix.postTranslate(deltaX, deltaY);
        updateDisplayRect();
    }

    /**
     * The guard keeps repeated calls from recycling twice.
     */
    public void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
    }
}
