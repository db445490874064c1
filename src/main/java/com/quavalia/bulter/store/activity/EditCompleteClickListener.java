/*
 * Handles taps on the address edit screen's save button by writing a debug log entry.
 */
package com.quavalia.bulter.store.activity;

import android.view.View;

import com.quavalia.bulter.system.util.LogUtils;

final class EditCompleteClickListener implements View.OnClickListener
{
	EditCompleteClickListener(EditGoodsAddressActivity activity)
	{
	}

	@Override
	public final void onClick(View v)
	{
		LogUtils.debug("编辑完成");
	}
}
