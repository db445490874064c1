/*
 * Backs the address edit screen. initData finds the title bar, titles it with the address_edit
 * string and looks up the name, gender, phone and address views. initListeners then adds the back
 * icon and a save button whose taps go to EditCompleteClickListener.
 */
package com.quavalia.bulter.store.activity;

import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.view.TitleView;

public class EditGoodsAddressActivity extends BaseActivity
{
	private TitleView titleView;

	@Override
	protected final int getLayoutResId()
	{
		return R.layout.activity_goods_edit_address;
	}

	@Override
	protected final void initViews()
	{
	}

	@Override
	protected final void initData()
	{
		// Must be assigned before initListeners runs, because that method calls two methods on
		// titleView.
		titleView = (TitleView) findViewById(R.id.titleView);
		titleView.setTitle(getString(R.string.address_edit));
		findViewById(R.id.tv_name);
		findViewById(R.id.et_name);
		findViewById(R.id.tv_gender);
		findViewById(R.id.tv_phone);
		findViewById(R.id.et_address);
		findViewById(R.id.et_address_detail);
	}

	@Override
	protected final void initListeners()
	{
		titleView.showLeftIcon();
		titleView.setRightButtonTextWithListener(getString(R.string.action_save), new EditCompleteClickListener(this));
	}

	@Override
	public void onClick(View v)
	{
	}

}
