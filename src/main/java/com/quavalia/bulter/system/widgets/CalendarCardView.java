/*
 * Draws the month held in showDate. onDraw finds the first weekday's offset and puts day d in cell
 * offset + d - 1, marking signed days and selected days. onTouchEvent reverses the same mapping to
 * turn a tap into a day. Because showDate is static, every instance and any screen calling
 * getCurrentDate or getShowDate sees the month set last, and constructing a new view resets it.
 * setSignDates filters by showDate when it is called, so it must be called again after the month
 * changes.
 */
package com.quavalia.bulter.system.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavalia.bulter.system.bean.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.List;

/**
 * One month as a 7 x 6 grid of days, Sunday first. Days in the sign-in list are filled, the
 * selected day is ringed, and tapping a day reports it. The shown month is kept statically, so
 * screens read it through getCurrentDate(); a new view starts at the current month.
 */
public class CalendarCardView extends View {

	/**
	 * Holds a 1-based month, as the comparison with Calendar.MONTH + 1 and the month - 1 in
	 * firstOfMonth show.
	 */
	private static DateBean showDate = new DateBean();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Day-of-month numbers of the sign-ins that fell in the month shown when setSignDates last
	 * ran.
	 */
	private final ArrayList<Integer> signedDays = new ArrayList<Integer>();
	private List<DateBean> selectedDates = new ArrayList<DateBean>();
	private OnDateSelectedListener listener;

	public CalendarCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		showDate = new DateBean();
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
		markPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * The month shown (day is today's day when it is the current month).
	 */
	public static DateBean getCurrentDate() {
		return showDate;
	}

	public static DateBean getShowDate() {
		return showDate;
	}

	public void setOnDateSelectListener(OnDateSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Days shown as selected; null clears the selection.
	 */
	public void setSelectedDates(List<DateBean> dates) {
		selectedDates = null == dates ? new ArrayList<DateBean>() : dates;
		invalidate();
	}

	/**
	 * Sign-in records: each entry maps "date" to a Date. Those falling in the shown month are
	 * marked; null clears the marks.
	 */
	public void setSignDates(List<? extends Map<String, ?>> records) {
		signedDays.clear();
		if (null != records) {
			Calendar calendar = Calendar.getInstance();
			for (Map<String, ?> record : records) {
				// Each record must hold a Date under "date"; the cast fails on any other type.
				calendar.setTime((Date) record.get("date"));
				// Calendar.MONTH is 0-based and showDate.month is 1-based, hence the + 1.
				if (calendar.get(Calendar.YEAR) == showDate.year && calendar.get(Calendar.MONTH) + 1 == showDate.month) {
					signedDays.add(calendar.get(Calendar.DAY_OF_MONTH));
				}
			}
		}
		invalidate();
	}

	public void setSignInList(List<? extends Map<String, ?>> records) {
		setSignDates(records);
	}

	public void showPreviousMonth() {
		// The day resets to 1, and signedDays is not refiltered, so callers pass the records again
		// through setSignDates.
		showDate = new DateBean(showDate.year, showDate.month - 1, 1);
		invalidate();
	}

	public void showNextMonth() {
		showDate = new DateBean(showDate.year, showDate.month + 1, 1);
		invalidate();
	}

	private Calendar firstOfMonth() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// clear() drops the time fields so only the date is set, and month - 1 converts to
		// Calendar's 0-based month.
		calendar.set(showDate.year, showDate.month - 1, 1);
		return calendar;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Without an exact height, the grid of 6 rows by 7 columns gets square cells: a width of
		// 700 gives a height of 600.
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : width * 6 / 7;
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Calendar first = firstOfMonth();
		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the offset is the number of blank
		// cells before day 1, from 0 to 6.
		int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
		int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
		float cellWidth = getWidth() / 7f;
		float cellHeight = getHeight() / 6f;
		// Circles use 40% of the smaller side of a cell.
		float radius = Math.min(cellWidth, cellHeight) * 0.4f;
		for (int day = 1; day <= days; day++) {
			// With offset 3, day 1 lands in cell 3 (row 0, column 3) and day 10 in cell 12 (row 1,
			// column 5).
			int cell = offset + day - 1;
			float cx = (cell % 7 + 0.5f) * cellWidth;
			float cy = (cell / 7 + 0.5f) * cellHeight;
			boolean signed = signedDays.contains(day);
			if (signed) {
				markPaint.setStyle(Paint.Style.FILL);
				markPaint.setColor(Color.parseColor("#FB8C00"));
				canvas.drawCircle(cx, cy, radius, markPaint);
			}
			if (isSelected(day)) {
				markPaint.setStyle(Paint.Style.STROKE);
				markPaint.setColor(Color.parseColor("#1E88E5"));
				canvas.drawCircle(cx, cy, radius, markPaint);
			}
			// White text is used only on signed days, which have a filled circle behind them.
			textPaint.setColor(signed ? Color.WHITE : Color.parseColor("#212121"));
			// Shifting by half of descent + ascent centres the digits vertically on cy.
			canvas.drawText(String.valueOf(day), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		}
	}

	private boolean isSelected(int day) {
		for (DateBean date : selectedDates) {
			if (date.year == showDate.year && date.month == showDate.month && date.day == day) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Reverses onDraw's grid: with 100 px cells and offset 3, a tap at (550, 150) is
			// column 5, row 1, so day = 7 + 5 - 3 + 1 = 10.
			int column = (int) (event.getX() / (getWidth() / 7f));
			int row = (int) (event.getY() / (getHeight() / 6f));
			Calendar first = firstOfMonth();
			int day = row * 7 + column - (first.get(Calendar.DAY_OF_WEEK) - 1) + 1;
			// Taps on the blank cells before day 1 or after the last day fall outside 1 to max and
			// are ignored.
			if (column >= 0 && column < 7 && day >= 1 && day <= first.getActualMaximum(Calendar.DAY_OF_MONTH)) {
				DateBean date = DateBean.withDay(showDate, day);
				// A tap replaces any multi-day selection from setSelectedDates with the single
				// tapped day.
				selectedDates = new ArrayList<DateBean>();
				selectedDates.add(date);
				invalidate();
				if (null != listener) {
					listener.onDateSelected(date);
				}
			}
		}
		// Returning true for every event keeps the gesture coming to this view, so ACTION_UP
		// arrives.
		return true;
	}
}
