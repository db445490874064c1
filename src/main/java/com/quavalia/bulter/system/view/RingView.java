/*
 * Draws a ring chart. setData stores the segment values, a parallel colour array and the total,
 * then invalidates. onDraw strokes one arc per value, starting at the top (270 degrees), each
 * sweep sized as that value's share of 360 and each start following the previous sweep, then
 * writes the total in bold at the centre. With no values or a total of zero or less it draws a
 * full grey ring and the text "0". colors must be at least as long as values.
 */
package com.quavalia.bulter.system.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.LogUtils;

public class RingView extends View {

	private int startAngle = 270, sweepAngle;
	private Paint paint;
	private int[] values, colors;
	private Context context;
	private int total, strokeWidth, angleSum;

	public RingView(Context context) {
		super(context);
		initPaint(context);
	}

	public RingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public RingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
	}

	private void initPaint(Context context) {
		this.context = context;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		total = 0;

	}

	public final void setData(int[] datas, int[] color2, int max) {
		values = datas;
		colors = color2;
		total = max;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 画圆环
		int rxy = this.getWidth() / 2;
		// The stroke is 4dp rounded to pixels, e.g. density 2 gives 8.5, truncated to 8. The
		// radius is reduced by half the stroke so the ring stays inside the view's width.
		strokeWidth = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
		int r = rxy - strokeWidth / 2;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setAntiAlias(true);// 设置画笔为抗锯齿
		RectF rect = new RectF(rxy - r, rxy - r, rxy + r, rxy + r);

		if (values != null && values.length > 0 && total > 0) {
			angleSum = 0;
			for (int i = 0; i < values.length; i++) {
				paint.setColor(colors[i]);
				if (i == 0) {
					startAngle = 270;
				} else {
					startAngle = startAngle + sweepAngle;
					// Keeps the start angle within 360, e.g. 270 + 118 = 388 becomes 28.
					if (startAngle > 360) {
						startAngle = startAngle - 360;
					}
				}
				// Integer arithmetic: values {1,1,1} with total 3 give 1*100/3 = 33, then 33*360 =
				// 11880, then /100 = 118 degrees each, so angleSum reaches 354.
				sweepAngle = Math.round((values[i] * 100 / total) * 360) / 100;
				angleSum += sweepAngle;
				if (i == values.length - 1) {
					// The last segment, if nonzero, takes the shortfall, e.g. 118 + 6 = 124, so
					// the ring closes at 360.
					if (values[i] > 0 && angleSum < 360) {
						sweepAngle = sweepAngle + (360 - angleSum);
					}
				}
				LogUtils.debug("startAngle===>>>" + startAngle);
				LogUtils.debug("sweepAngle===>>>" + sweepAngle);
				if (sweepAngle > 0) {
					// One extra degree is drawn so that each arc overlaps the start of the next.
					canvas.drawArc(rect, startAngle, sweepAngle + 1, false,
							paint);
				}
			}
			paint.setStrokeWidth(0);
			paint.setColor(getResources().getColor(R.color.note_text3));
			paint.setTextSize(getResources().getDimension(
					R.dimen.dimen_text_size_da));
			paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置粗体
			final String text_price = total + "";
			float offsetLeft_price = paint.measureText(text_price);
			Paint.FontMetrics fm = paint.getFontMetrics();
			final int fontHeight_price = (int) Math.ceil(fm.descent
					- fm.ascent);
			// The text is centred horizontally by half its width, and its baseline sits a quarter
			// of the font height plus a quarter of the stroke below the centre.
			canvas.drawText(text_price, rxy - offsetLeft_price / 2, rxy
					+ fontHeight_price / 4 + strokeWidth / 4, paint);

		} else {
			paint.setColor(Color.parseColor("#e1e1e1"));
			canvas.drawArc(rect, 270, 360, false, paint);

			paint.setStrokeWidth(0);
			paint.setColor(getResources().getColor(R.color.note_text2));
			paint.setTextSize(getResources().getDimension(
					R.dimen.dimen_text_size_da));
			paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置粗体
			final String text_price = 0 + "";
			float offsetLeft_price = paint.measureText(text_price);
			Paint.FontMetrics fm = paint.getFontMetrics();
			final int fontHeight_price = (int) Math.ceil(fm.descent
					- fm.ascent);
			canvas.drawText(text_price, rxy - offsetLeft_price / 2, rxy
					+ fontHeight_price / 4 + strokeWidth / 4, paint);
		}
		super.onDraw(canvas);
	}

}
