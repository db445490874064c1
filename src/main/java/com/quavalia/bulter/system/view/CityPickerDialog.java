/*
 * Full-width dialog anchored to the bottom of the screen that wraps a CityPicker. onCreate finds
 * the picker and routes four clickable views to onClick. The confirm and hint views report the
 * selected province, city and area to the ConfirmDialogCallback, and the confirm, cancel and close
 * views dismiss the dialog.
 */
package com.quavalia.bulter.system.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.ConfirmDialogCallback;
import com.quavalia.bulter.system.view.widget.CityPicker;

/**
 * 城市选择器
 *
 */
public final class CityPickerDialog extends Dialog implements
		View.OnClickListener {

	Context context;
	private ImageView closeButton;
	private Button confirmButton;
	private TextView cancelText;
	private TextView hintText;

	// 城市选择器
	private CityPicker cityPicker;

	// 回调
	private ConfirmDialogCallback callback;

	public CityPickerDialog(Context context) {
		super(context, R.style.TransparentDialog);
		this.context = context;
	}

	/**
	 * Until onCreate has created the picker, this loads city data instead of refreshing the
	 * picker.
	 */
	public final void showPicker() {
		if (cityPicker == null) {
			loadCityData();
		} else {
			cityPicker.refreshData();
		}
	}

	/**
	 * 设置回调
	 */
	public final void setCallback(ConfirmDialogCallback cb) {
		callback = cb;
	}

	/**
	 * Throws if called before onCreate, because cityPicker is still null then.
	 */
	public final void setDefaultSelection(String provinceName, String cityName) {
		cityPicker.setDefaultSelection(provinceName, cityName);
	}

	/**
	 * Builds a CityDataLoadTask with a new progress-type SweetAlertDialog; the task takes its
	 * context for strings and toasts from this dialog.
	 */
	public final void loadCityData() {
		SweetAlertDialog progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
		new CityDataLoadTask(this, progressDialog);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// There is no break here, so confirm falls through to the dismiss cases: it reports the
		// selection and then closes. The hint view reports without closing.
		case R.id.confirm_button:
			if (callback != null) {
				callback.onConfirm(CityPickerDialog.this, cityPicker.getSelectedProvince(),
						cityPicker.getSelectedCity(), cityPicker.getSelectedArea());
			}
		case R.id.cancel_text:
		case R.id.close_button:
			dismiss();
			break;
		case R.id.hint_text:
			if (callback != null) {
				callback.onConfirm(CityPickerDialog.this, cityPicker.getSelectedProvince(),
						cityPicker.getSelectedCity(), cityPicker.getSelectedArea());
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_city_picker);
		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		// The context must be an Activity, since it is cast here to read the display width.
		Display d = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = d.getWidth();
		dialogWindow.setAttributes(p);
		cityPicker = (CityPicker) findViewById(R.id.city_picker);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		hintText = (TextView) findViewById(R.id.hint_text);
		cancelText = (TextView) findViewById(R.id.cancel_text);
		closeButton = (ImageView) findViewById(R.id.close_button);
		closeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		hintText.setOnClickListener(this);
	}
}
