/*
 * Month calendar page. It shows the CalendarCardView's current month as a title, steps one month
 * back or forward on the two buttons, and hides the next-month button when the shown month equals
 * the real current month. After each step it reads the month again through the static
 * CalendarCardView.getCurrentDate(), and DateSelectListener handles a date pick. All view setup
 * happens in initData; initViews does nothing.
 */
package com.quavalia.bulter.tally.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.bean.DateBean;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.CalendarCardView;

/**
 * 选择日期页
 * 
 */
public class DateSelectActivity extends BaseActivity {
	private TitleView titleView;//标题view
	private TextView prevButton;//上个月
	private TextView nextButton;//下个月
	private TextView monthText;//当前月份
	private CalendarCardView calendarView;//滑动calendar

	/**
	 * 显示年月
	 */
	private void showMonthTitle(DateBean date) {
		// Year and month are passed as two format arguments to the yyyy_MM pattern resource.
		String monthTitle = String.format(getString(R.string.yyyy_MM), date.year, date.month);
		monthText.setText(monthTitle);
	}

	/*
	 * 切换下一月按钮状态
	 */
	private void toggleNextButton(String date) {
		// Hides the button only on an exact string match with "yyyy-MM" of now, so the caller's
		// year and padded month must follow that form.
		if (TextUtils.equals(TimeUtils.formatNow("yyyy-MM"), date)) {
			nextButton.setVisibility(View.GONE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_date_select;
	}

	@Override
	protected final void initViews() {

	}

	@Override
	protected final void initData() {
		titleView = (TitleView) findViewById(R.id.title_view);
		prevButton = (TextView) findViewById(R.id.prev_button);
		nextButton = (TextView) findViewById(R.id.next_button);
		monthText = (TextView) findViewById(R.id.txt_month);
		calendarView = (CalendarCardView) findViewById(R.id.calendar_view);

		titleView.showLeftIcon();

		titleView.setTitle(R.string.select_date_title);

		showMonthTitle(CalendarCardView.getCurrentDate());
		// Builds "year-month" so it can be matched against now; month 12 is appended as is, and
		// month 3 gets the zero string resource in front.
		String today = CalendarCardView.getCurrentDate().year+"-";
		int month = CalendarCardView.getCurrentDate().month;
		if(month>9){
			today = today + month;
		}else{
			today = today + getString(R.string.zero) + month;
		}
		toggleNextButton(today);
	}

	@Override
	protected final void initListeners() {
		calendarView.setOnDateSelectListener(new DateSelectListener(this));
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prev_button:// 上个月
			// Any selected dates are cleared before the month changes.
			calendarView.setSelectedDates(null);
			calendarView.showPreviousMonth();
			showMonthTitle(CalendarCardView.getCurrentDate());
			String today1 = CalendarCardView.getCurrentDate().year+"-";
			int month1 = CalendarCardView.getCurrentDate().month;
			if(month1>9){
				today1 = today1 + month1;
			}else{
				today1 = today1 + getString(R.string.zero) + month1;
			}
			toggleNextButton(today1);
			break;
		case R.id.next_button:// 下个月
			// Steps forward, then rechecks, so reaching the current month hides this same button.
			calendarView.setSelectedDates(null);
			calendarView.showNextMonth();
			showMonthTitle(CalendarCardView.getCurrentDate());
			
			String today = CalendarCardView.getCurrentDate().year+"-";
			int month = CalendarCardView.getCurrentDate().month;
			if(month>9){
				today = today + month;
			}else{
				today = today + getString(R.string.zero) + month;
			}
			toggleNextButton(today);
			break;

		default:
			break;
		}

	}
}
