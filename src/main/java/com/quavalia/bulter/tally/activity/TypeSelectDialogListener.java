/*
 * Applies a picked category to OthersAddActivity. Every choice hides the custom panel, shows the
 * standard panel and sets the category button from categoryNames at that position. The position
 * then decides which extra panels and layouts show. The dialog closes last.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * 
 * 弹出按钮点击事件
 *
 */
final class TypeSelectDialogListener implements OnDialogItemClickListener{
	
	private OthersAddActivity activity;

	TypeSelectDialogListener(OthersAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object extra) {
		activity.customPanel.setVisibility(View.GONE);
		activity.standardPanel.setVisibility(View.VISIBLE);

		// Position 1 shows the remark panel instead of the other panel, along with the price, page
		// and detail layouts.
		if (position == 1) {
			activity.otherPanel.setVisibility(View.GONE);
			activity.remarkPanel.setVisibility(View.VISIBLE);

			activity.priceLayout.setVisibility(View.VISIBLE);
			activity.pageLayout.setVisibility(View.VISIBLE);
			activity.otherLayout.setVisibility(View.GONE);
			activity.detailLayout.setVisibility(View.VISIBLE);
		} else if (position == 8) {
			activity.otherPanel.setVisibility(View.VISIBLE);
			activity.remarkPanel.setVisibility(View.GONE);

			activity.otherLayout.setVisibility(View.GONE);
			activity.priceLayout.setVisibility(View.VISIBLE);
			activity.pageLayout.setVisibility(View.VISIBLE);
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.priceButton.setText(activity.payTypeNames[0]);
		} else if (position == 4 || position == 5) {
			activity.otherPanel.setVisibility(View.VISIBLE);
			activity.remarkPanel.setVisibility(View.GONE);

			activity.otherLayout.setVisibility(View.GONE);
			activity.priceLayout.setVisibility(View.VISIBLE);
			activity.pageLayout.setVisibility(View.VISIBLE);
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.priceButton.setText(activity.elderPriceNames[0]);
		} else if (position == 7) {
			activity.priceLayout.setVisibility(View.GONE);
			activity.pageLayout.setVisibility(View.GONE);
			activity.detailLayout.setVisibility(View.GONE);
			activity.otherLayout.setVisibility(View.VISIBLE);
		} else {
			activity.detailLayout.setVisibility(View.VISIBLE);
			activity.pageLayout.setVisibility(View.VISIBLE);
			activity.priceLayout.setVisibility(View.VISIBLE);

			activity.otherPanel.setVisibility(View.GONE);
			activity.otherLayout.setVisibility(View.GONE);
			activity.remarkPanel.setVisibility(View.GONE);
		}
		activity.categoryButton.setText(activity.categoryNames[position]);

		dialog.dismiss();
	}

}
