/*
 * Shows a menu of buttons under a "more" title, with this activity as the click listener for all
 * four. Only the common-phone and counter ids open another activity through AppUtils.openActivity;
 * any other id reaches the default branch.
 */
package com.quavalia.bulter.more.activity;

import android.view.View;
import android.widget.Button;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;

import common.AppUtils;

public class MoreActivity extends BaseActivity {
	private TitleView titleView;
	private Button firstButton, secondButton;
	private Button commonPhoneButton, counterButton;

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_more;
	}

	@Override
	protected final void initViews() {

	}

	@Override
	protected final void initData() {
		// Views are bound here, so initListeners must run after initData or the fields are still
		// null.
		titleView = (TitleView) findViewById(R.id.titleview);
		titleView.setTitle(R.string.more);
		firstButton = (Button) findViewById(R.id.more_weather);
		secondButton = (Button) findViewById(R.id.more_living_life);
		commonPhoneButton = (Button) findViewById(R.id.more_common_phone);
		counterButton = (Button) findViewById(R.id.more_counter);
	}

	@Override
	protected final void initListeners() {
		titleView.showLeftIcon();
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		commonPhoneButton.setOnClickListener(this);
		counterButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The switch keys on view ids, so each new button needs its own case here as well as a
		// setOnClickListener call.
		switch (v.getId()) {
		case R.id.more_common_phone:
			AppUtils.openActivity(this, CommonPhoneActivity.class);
			break;
		case R.id.more_counter:
			AppUtils.openActivity(this, CounterActivity.class);
			break;
		default:
			break;
		}
	}
}
