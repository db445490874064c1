/*
 * Full-screen image preview that pans, pinch-zooms and keeps the image inside or centred in its
 * view. initViews takes the source and file name from the extras, and loadImage decodes the image
 * on a background thread. initMatrix fits the bitmap to viewWidth and viewHeight, and it needs
 * both sizes and the bitmap to be set first. onTouch runs a mode state machine (none, drag, zoom,
 * full) over imageMatrix and savedMatrix, and fixScale clamps the scale and recentres after each
 * event. returnResult returns image and thumbnail paths built from the file name.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;

/**
 * 图片预览 Activity Controller
 */
public class ImagePreviewActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {

	/**
	 * 标记当前是否处于缩放状态
	 */
	public static boolean isZooming = false;

	/**
	 * DRAG pans an image larger than the view, ZOOM follows two fingers, FULL hands moves to the
	 * gesture detector, and NONE ignores moves.
	 */
	private static final int MODE_NONE = 0;
	private static final int MODE_DRAG = 1;
	private static final int MODE_ZOOM = 2;
	private static final int MODE_FULL = 3;

	/**
	 * 预览界面根视图
	 */
	RelativeLayout rootLayout;

	/**
	 * 顶部标题栏
	 */
	private TitleView titleView;

	/**
	 * 操作按钮
	 */
	private Button leftButton;
	private Button rightButton;

	/**
	 * 图片视图
	 */
	ImageView imageView;

	/**
	 * 参数
	 */
	String fileName;
	String remoteUrl;

	/**
	 * 图片数据
	 */
	Bitmap bitmap;

	/**
	 * 图片的最小缩放尺寸
	 */
	float minScale;

	/**
	 * 当前矩阵及保存的矩阵
	 */
	Matrix imageMatrix;
	Matrix savedMatrix;

	/**
	 * 当前触摸模式
	 */
	private int touchMode = MODE_NONE;

	/**
	 * Receives the touch events forwarded from onTouch; double taps go to ImageZoomListener.
	 */
	private GestureDetector gestureDetector;

	/**
	 * Finger position at ACTION_DOWN. Drag offsets are measured from this point against
	 * savedMatrix, so each move applies the total offset rather than adding steps together.
	 */
	private PointF startPoint = new PointF();
	/**
	 * Midpoint of the two fingers at ACTION_POINTER_DOWN, used as the pivot for every scale step
	 * of that pinch.
	 */
	private PointF midPoint = new PointF();

	/**
	 * Finger spacing when a pinch starts. Each move scales savedMatrix by newDist / oldDist, e.g.
	 * 100 px growing to 150 px gives 1.5x.
	 */
	private float oldDist = 1.0f;

	boolean hasZoomed = false;

	/**
	 * Both sizes start at 0; initMatrix and centerImage need the measured view size.
	 */
	int viewHeight = 0;
	int viewWidth = 0;

	Handler handler = new ImageHandler(this);

	/**
	 * 计算两个手指头之间的距离
	 * 
	 * @param event - 触摸时间事件
	 * @return 距离
	 */
	private static float spacing(MotionEvent event) {
		// Needs at least two pointers. Returns the straight-line distance, e.g. offsets of 30 and
		// 40 give 50.
		float distanceX = event.getX(0) - event.getX(1);
		float distanceY = event.getY(0) - event.getY(1);

		return (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
	}

	/**
	 * 返回图片路径并结束预览
	 */
	static void returnResult(ImagePreviewActivity activity) {
		// Image and thumbnail paths use the same file name under two TApplication directories; the
		// result is RESULT_OK and the activity then finishes.
		Intent intent = new Intent();
		intent.putExtra(activity.getString(R.string.intent_key_image), TApplication.imageDir + activity.fileName);
		intent.putExtra(activity.getString(R.string.intent_key_thumbnail), TApplication.thumbDir + activity.fileName);
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	/**
	 * 标记图片已缩放
	 */
	static boolean markZoomed(ImagePreviewActivity activity, boolean zoomed) {
		// Sets hasZoomed to true and returns true for any zoomed value.
		activity.hasZoomed = true;
		return true;
	}

	/**
	 * 存在图片来源时在后台线程加载图片
	 */
	static void loadImage(ImagePreviewActivity activity) {
		// Nothing is decoded for a null or empty source; otherwise each call starts a new thread
		// running ImageDecodeTask.
		if (!TextUtils.isEmpty(activity.remoteUrl)) {
			new Thread(new ImageDecodeTask(activity)).start();
		}
	}

	/**
	 * 修正图片缩放尺寸
	 */
	final void fixScale() {
		// value[0] is the matrix's x scale. Clamping applies only during a pinch: a scale below
		// minScale resets to minScale and switches to FULL, and a scale above 4 is capped at 4x.
		// setScale replaces the whole matrix and drops any translation, which is why centerImage
		// always runs afterwards.
		float[] value = new float[9];
		imageMatrix.getValues(value);

		if (touchMode == MODE_ZOOM) {
			if (value[0] < minScale) {
				imageMatrix.setScale(minScale, minScale);
				touchMode = MODE_FULL;
			}

			if (value[0] > 4.0f) {
				imageMatrix.setScale(4.0f, 4.0f);
			}
		}

		centerImage();
	}

	/**
	 * 移动图片中心
	 */
	final void centerImage() {
		// Maps the bitmap bounds through a copy of imageMatrix to get the on-screen rectangle,
		// then picks one vertical and one horizontal shift. Example: a 400 px tall image in an 800
		// px view with top 100 gets deltaY = (800 - 400) / 2 - 100 = 100.
		Matrix matrix = new Matrix();
		matrix.set(imageMatrix);
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix.mapRect(rect);
		float deltaX = 0;
		float deltaY = 0;

		float height = rect.height();
		float width = rect.width();
		// 移动Y坐标
		if (height < viewHeight) {
			// 当图片高度小于视图高度，将其移动到视图中心
			deltaY = (viewHeight - height) / 2 - rect.top;
		}
		else if (rect.top > 0) {
			// 当图片顶部低于视图顶部，则执行向上移动策略
			deltaY = -rect.top;
		}
		else if (rect.bottom < viewHeight) {
			// 当图片底部高于视图底部，则执行向下的移动策略
			deltaY = imageView.getHeight() - rect.bottom;
		}

		// 移动X坐标
		if (width < viewWidth) {
			// 当图片宽度小雨视图宽度，把图片移动到视图中心
			deltaX = (viewWidth - width) / 2 - rect.left;
		}
		else if (rect.left > 0) {
			// 当图片左侧超过视图的左侧，则执行向左的移动策略
			deltaX = -rect.left;
		}
		else if (rect.right < viewWidth) {
			// 当图片右侧低于视图的右侧，则执行向右移动的策略
			deltaX = viewWidth - rect.right;
		}

		// Post-applied so the shift happens in view coordinates, after the scale.
		imageMatrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * 获取当前显示的矩形位置
	 */
	private RectF getDisplayRect() {
		Matrix matrix = new Matrix();
		matrix.set(imageMatrix);
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix.mapRect(rect);
		return rect;
	}

	/**
	 * 按视图尺寸初始化图片矩阵及最小缩放比例
	 */
	static void initMatrix(ImagePreviewActivity activity) {
		// minScale is the smaller of the two ratios so the whole bitmap fits, e.g. a 2000x1000
		// bitmap in a 1000x1000 view gives min(0.5, 1.0) = 0.5. The centred matrix is shown, then
		// imageMatrix is rebuilt and recentred by fixScale, which skips clamping because touchMode
		// is not ZOOM.
		activity.imageMatrix = new Matrix();
		activity.savedMatrix = new Matrix();
		activity.imageMatrix.set(activity.imageView.getImageMatrix());
		activity.minScale = Math.min((float) activity.viewWidth / activity.bitmap.getWidth(),
				(float) activity.viewHeight / activity.bitmap.getHeight());
		activity.imageMatrix.setScale(activity.minScale, activity.minScale);
		activity.centerImage();
		activity.imageView.setImageMatrix(activity.imageMatrix);
		activity.imageMatrix.setScale(activity.minScale, activity.minScale);
		activity.fixScale();
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_tally_image_preview;
	}

	@Override
	protected final void initViews() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			remoteUrl = extras.getString(getString(R.string.ex_file_source));
			fileName = extras.getString(getString(R.string.ex_file_name));
			extras.getBoolean(getString(R.string.ex_is_local_image), false);
		}
	}

	@Override
	protected final void initData() {
		rootLayout = (RelativeLayout) findViewById(R.id.root);

		titleView = (TitleView) findViewById(R.id.top_bar);
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);

		imageView = (ImageView) findViewById(R.id.image);

		// The activity is its own gesture listener. Its OnGestureListener callbacks below all
		// return false or do nothing, so gesture handling comes from the double-tap listener.
		gestureDetector = new GestureDetector(this);
		gestureDetector.setOnDoubleTapListener(new ImageZoomListener(this));

		titleView.setTitle(R.string.txt_image_preview);
		imageView.setImageBitmap(bitmap);

		imageView.setOnTouchListener(this);

		// 等待视图测量结束后进行处理
		rootLayout.getViewTreeObserver().addOnPreDrawListener(new ImageMeasureListener(this));
	}

	@Override
	protected final void initListeners() {
		titleView.showLeftIcon();

		// One listener serves both toolbar buttons.
		ImageToolbarClickListener clickListener = new ImageToolbarClickListener(this);
		leftButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
	}

	@Override
	public void onClick(View v) {
		// 处理事件在 ImageToolbarClickListener 内部
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returns false until initMatrix has created both matrices and a bitmap is present.
		imageView = (ImageView) view;
		if (imageMatrix == null || savedMatrix == null || bitmap == null) {
			return false;
		}

		// ACTION_MASK strips the pointer index, so second-finger down and up events match
		// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			imageMatrix.set(imageView.getImageMatrix());
			savedMatrix.set(imageMatrix);
			startPoint.set(event.getX(), event.getY());

			// Drag mode starts only when the displayed image is wider or taller than the view;
			// otherwise FULL mode lets the gesture detector see the moves.
			if (((int) getDisplayRect().width() > viewWidth) || ((int) getDisplayRect().height() > viewHeight)) {
				touchMode = MODE_DRAG;
			}
			else {
				touchMode = MODE_FULL;
				isZooming = false;
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// A pinch starts only when the fingers are more than 10 px apart, which keeps a tiny
			// oldDist from making the first ratio huge.
			if (oldDist > 10f) {
				savedMatrix.set(imageMatrix);
				midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				touchMode = MODE_ZOOM;
				isZooming = true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one finger ends the zoom, and later moves leave the matrix unchanged until a
			// new down event.
			touchMode = MODE_NONE;
			break;
		case MotionEvent.ACTION_MOVE:

			if (touchMode == MODE_DRAG) {
				imageMatrix.set(savedMatrix);
				imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
				centerImage();

			}
			else if (touchMode == MODE_ZOOM) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					imageMatrix.set(savedMatrix);
					float tScale = newDist / oldDist;
					imageMatrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
				}
			}
			else if (touchMode == MODE_FULL) {
				// In FULL mode the matrix is untouched and the move goes straight to the gesture
				// detector, skipping fixScale.
				return gestureDetector.onTouchEvent(event);
			}
			break;
		}
		imageView.setImageMatrix(imageMatrix);

		fixScale();

		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes without setting a result, then the key is passed on to the default
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
