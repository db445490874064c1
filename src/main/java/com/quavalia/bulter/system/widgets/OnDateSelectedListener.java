package com.quavalia.bulter.system.widgets;

import com.quavalia.bulter.system.bean.DateBean;

/**
 * Told which day of the shown month was tapped in a CalendarCardView.
 */
public interface OnDateSelectedListener {

	void onDateSelected(DateBean dateBean);
}
