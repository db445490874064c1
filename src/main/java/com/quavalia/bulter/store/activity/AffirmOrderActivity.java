/*
 * Backs the order confirmation screen: it inflates activity_affirm_order, looks up the title bar
 * and the address, coupon, amount, price and pay views in initData, and shows the title bar's left
 * icon in initListeners.
 */
package com.quavalia.bulter.store.activity;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;

public class AffirmOrderActivity extends BaseActivity
{
	private TitleView titleView;

	@Override
	protected final int getLayoutResId()
	{
		return R.layout.activity_affirm_order;
	}

	@Override
	protected final void initViews()
	{
	}

	@Override
	protected final void initData()
	{
		// Assigned here and dereferenced in initListeners, so initData has to run first or
		// showLeftIcon hits a null reference.
		titleView = (TitleView) findViewById(R.id.titleView);
		findViewById(R.id.btn_address_manager);
		findViewById(R.id.btn_edit);
		findViewById(R.id.btn_coupons_list);
		findViewById(R.id.edt_amount);
		findViewById(R.id.tv_coupon_notice);
		findViewById(R.id.tv_total_price);
		findViewById(R.id.tv_final_money);
		findViewById(R.id.affirm_order_txt_pay_integral);
		findViewById(R.id.btn_buy);
		findViewById(R.id.cb_pay);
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
