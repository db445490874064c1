/*
 * Maps RadioGroup checks to pager pages. rb_first sets currentTab to 1 and shows page 0, while
 * rb_second sets it to 2 and shows page 1. Each case also swaps the text colors so the checked tab
 * uses text_light. MyReserveActivity.onActivityResult reads the static currentTab to route
 * results.
 */
package com.quavalia.bulter.more.activity;

import android.widget.RadioGroup;

import com.quavalia.bulter.R;

final class ReserveTabListener implements RadioGroup.OnCheckedChangeListener {
	private MyReserveActivity activity;

	ReserveTabListener(MyReserveActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkId) {
		switch (checkId) {
		case R.id.rb_first:
			MyReserveActivity.currentTab = 1;
			activity.pager.setCurrentItem(0);
			activity.firstTab.setTextColor(activity.getResources().getColor(R.color.text_light));
			activity.secondTab.setTextColor(activity.getResources().getColor(R.color.text_dark));
			break;
		case R.id.rb_second:
			MyReserveActivity.currentTab = 2;
			activity.pager.setCurrentItem(1);
			activity.firstTab.setTextColor(activity.getResources().getColor(R.color.text_dark));
			activity.secondTab.setTextColor(activity.getResources().getColor(R.color.text_light));
			break;
		default:
			break;
		}
	}
}
