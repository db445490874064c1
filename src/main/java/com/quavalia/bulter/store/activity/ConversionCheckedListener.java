/*
 * Switches the pager of a MyConversionActivity to the page that matches the radio tab just
 * checked.
 */
package com.quavalia.bulter.store.activity;

import android.widget.RadioGroup;

import com.quavalia.bulter.R;

final class ConversionCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	private MyConversionActivity activity;

	ConversionCheckedListener(MyConversionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// The available-coupon tab maps to page 0 and the used-coupon tab to page 1; any other id
		// leaves the page unchanged.
		switch (checkedId)
		{
		case R.id.radio_available_coupon:
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.radio_used_coupon:
			activity.viewPager.setCurrentItem(1);
			break;
		}
	}
}
