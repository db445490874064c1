/*
 * Lays a guide layer over the activity's decor view. show waits until the target is laid out,
 * removes any layer already shown and builds a FrameLayout with a MaskView that has a hole over
 * the target's window position. If popupConfig.visible is set, it also adds a tip TextView above
 * or below the target. Taps on the layer go to TutorialMaskClickListener, and dismiss detaches the
 * layer. setStyle and the config fields are read only while show builds the layer, so they must be
 * set before it.
 */
package com.quavalia.bulter.system.view.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * First-use guide: a full-screen mask (overlayConfig) over the activity with a hole around the
 * target view, and a tip (popupConfig) placed below (Gravity.BOTTOM) or above (Gravity.TOP) it.
 */
public final class TutorialOverlay {

	/**
	 * Called for any tap that reaches the mask layer, before the optional outside dismiss.
	 */
	public View.OnClickListener handleListener;
	public PopupConfig popupConfig = new PopupConfig();
	public OverlayConfig overlayConfig = new OverlayConfig();
	/**
	 * The tip view; it keeps its touches from the parent, see ParentTouchListener.
	 */
	View contentView;
	private final Activity activity;
	private FrameLayout rootLayout;
	private int style;

	private TutorialOverlay(Activity activity) {
		this.activity = activity;
	}

	public static TutorialOverlay create(Activity activity) {
		return new TutorialOverlay(activity);
	}

	/**
	 * 1 cuts a rectangle around the target out of the mask; any other style an oval.
	 */
	public TutorialOverlay setStyle(int style) {
		this.style = style;
		return this;
	}

	public TutorialOverlay show(final View target) {
		// The target's place is known only after layout.
		if (target.getWidth() == 0) {
			target.post(new TutorialShowRunnable(this, target));
			return this;
		}
		// Removes the layer of an earlier show so two masks never stack.
		dismiss();
		int[] location = new int[2];
		target.getLocationInWindow(location);
		// The hole is in window coordinates; a 200 x 80 target at (40, 300) gives the rectangle
		// (40, 300) to (240, 380).
		RectF hole = new RectF(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
		rootLayout = new FrameLayout(activity);
		rootLayout.addView(new MaskView(activity, overlayConfig.maskColor, hole, style == 1),
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootLayout.setOnClickListener(new TutorialMaskClickListener(this));
		if (popupConfig.visible) {
			TextView tip = new TextView(activity);
			tip.setGravity(Gravity.CENTER);
			// A newline goes between title and message only when both are non-empty, so a title
			// "Tip" with an empty message shows just "Tip".
			tip.setText(popupConfig.title + (popupConfig.title.length() > 0 && popupConfig.message.length() > 0 ? "\n" : "") + popupConfig.message);
			// -1 means no background; any other value is used as a drawable resource id.
			if (-1 != popupConfig.backgroundColor) {
				tip.setBackgroundResource(popupConfig.backgroundColor);
			}
			tip.setOnClickListener(popupConfig.clickListener);
			tip.setOnTouchListener(new ParentTouchListener(this));
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// TOP pins the tip's bottom edge to the target's top: the bottom margin is the decor
			// height minus the target's top, e.g. 1920 - 300 = 1620. Any other gravity puts the
			// tip's top at the target's bottom edge.
			if (popupConfig.gravity == Gravity.TOP) {
				params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				params.bottomMargin = activity.getWindow().getDecorView().getHeight() - location[1];
			} else {
				params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				params.topMargin = location[1] + target.getHeight();
			}
			rootLayout.addView(tip, params);
			contentView = tip;
			// Only the tip animates; the mask appears at once.
			if (null != popupConfig.animation) {
				tip.startAnimation(popupConfig.animation);
			}
		}
		((ViewGroup) activity.getWindow().getDecorView()).addView(rootLayout,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return this;
	}

	/**
	 * Can be called when nothing is shown: it detaches the layer only if it still has a parent,
	 * then drops the reference.
	 */
	public void dismiss() {
		if (null != rootLayout && null != rootLayout.getParent()) {
			((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
		}
		rootLayout = null;
	}

	/**
	 * Paints the mask colour everywhere except the hole.
	 */
	private static final class MaskView extends View {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Path path = new Path();

		MaskView(Context context, int maskColor, RectF hole, boolean rectangle) {
			super(context);
			paint.setColor(maskColor);
			if (rectangle) {
				path.addRect(hole, Path.Direction.CW);
			} else {
				path.addOval(hole, Path.Direction.CW);
			}
			// INVERSE_EVEN_ODD fills everything outside the shape, so the mask covers the whole
			// view except the hole.
			path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawPath(path, paint);
		}
	}
}
