/*
 * Backs the order information screen. It inflates activity_order_info, looks up the title bar and
 * the address, expense, price, payment and coupon views, and shows the title bar's left icon.
 */
package com.quavalia.bulter.store.activity;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;

public class OrderInfoActivity extends BaseActivity
{
	private TitleView titleView;

	@Override
	protected final int getLayoutResId()
	{
		return R.layout.activity_order_info;
	}

	@Override
	protected final void initViews()
	{
	}

	@Override
	protected final void initData()
	{
		// initListeners dereferences titleView, so initData must have run first.
		titleView = (TitleView) findViewById(R.id.titleView);
		findViewById(R.id.btn_edit);
		findViewById(R.id.tv_address_total);
		findViewById(R.id.tv_expense);
		findViewById(R.id.tv_price_in_order);
		findViewById(R.id.tv_price_not_using_coupon);
		findViewById(R.id.tv_pay_money);
		findViewById(R.id.tv_using_coupon_notice);
	}

	@Override
	protected final void initListeners()
	{
		titleView.showLeftIcon();
	}

	@Override
	public void onClick(View v)
	{
	}

}
