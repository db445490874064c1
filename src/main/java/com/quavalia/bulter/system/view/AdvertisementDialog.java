/*
 * Full-width dialog anchored to the top of the screen that shows a pager of advertisements with a
 * dot indicator. onCreate inflates the layout and wires the close button and the item-tap
 * callback. setAdvertisements and startAutoPlay both use the ad view found there, so they work
 * only after the dialog has been created, for example by show().
 */
package com.quavalia.bulter.system.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.quavalia.bulter.R;
import com.quavalia.bulter.store.advertise.AdvertiseBean;

import java.util.ArrayList;

/**
 * 广告界面
 *
 */
public final class AdvertisementDialog extends Dialog {

	Context context;
	private ImageView closeButton;
	private AdvertisementView adView;
	private RadioGroup indicatorGroup;

	// 图片列表
	ArrayList<AdvertiseBean> adList;

	public AdvertisementDialog(Context context) {
		super(context, R.style.TransparentDialog);
		this.context = context;
	}

	public final void startAutoPlay() {
		adView.stopAutoScroll();
	}

	/**
	 * Keeps the list so the item-click listener can look up a tapped ad's link by index, then
	 * hands the same list to the ad view and binds its indicator group.
	 */
	public final void setAdvertisements(ArrayList<AdvertiseBean> ads) {
		adList = ads;
		adView.enableAutoScroll(true, 5.0F);
		adView.setPlainItems(ads);
		adView.hideIndicator(false);
		adView.setIndicator(indicatorGroup, R.drawable.indicator_dot);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_advertisement);
		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.TOP);
		// The context must be an Activity, since it is cast here; its display width becomes the
		// dialog width.
		Display d = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = d.getWidth();
		dialogWindow.setAttributes(p);
		closeButton = (ImageView) findViewById(R.id.view_avertision_img_close);
		findViewById(R.id.enter_button);
		closeButton.setOnClickListener(new AdvertisementDialogClickListener(this));
		adView = (AdvertisementView) findViewById(R.id.advertisement);
		indicatorGroup = (RadioGroup) findViewById(R.id.indicator_group);
		adView.listener = new AdvertisementItemClickListener(this);
	}
}
