/*
 * Builds the upgrade prompt shown inside a PopupDialog from an AppVersionBean and handles its two
 * buttons. The constructor inflates the layout, fills the title and content text, and registers
 * this view as the listener for both buttons. onClick either just dismisses the dialog or also
 * starts the update service with the size and download path as extras. In both branches, a
 * mandatory status of "1" ends the process once the dialog is closed.
 */
package com.quavalia.bulter.system.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.AppVersionBean;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.widgets.PopupDialog;

/** 升级提示view*/
public final class UpdatePromptView extends LinearLayout implements View.OnClickListener {
	private Button cancelButton;
	private Button updateButton;
	private Context context;
	private TextView contentView;
	private PopupDialog dialog;
	private TextView titleView;
	private AppVersionBean versionInfo;

	public UpdatePromptView(Context context, AppVersionBean versionInfo, PopupDialog popupDialog) {
		super(context);
		this.context = context;
		this.versionInfo = versionInfo;
		this.dialog = popupDialog;
		
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The layout is inflated with a null root, so its own root layout params are dropped and
		// these wrap_content params set its size.
		addView(LayoutInflater.from(this.context).inflate(R.layout.layout_dialog_update, null), layoutParams);
		titleView = (TextView) findViewById(R.id.toast_msg_title);
		titleView.setText(this.context.getString(R.string.app_name));
		
		contentView = (TextView) findViewById(R.id.toast_update_content);
		// The version number is put into the formatted prompt, and the remark is appended after it
		// so it follows that text.
		contentView.setText(String.format(this.context.getString(R.string.app_upgrade_prompt),
				versionInfo.getVersion()));
		contentView.append(versionInfo.getRemark());
		
		updateButton = (Button) findViewById(R.id.toast_msg_update_yes);
		cancelButton = (Button) findViewById(R.id.toast_msg_update_no);
		
		updateButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
			case R.id.toast_msg_update_no:
				// The dialog may be null or already hidden, so dismiss is only called when it is
				// actually showing.
				if ((this.dialog != null) && (this.dialog.isShowing())) {
					this.dialog.dismiss();
				}

				// For a mandatory update, cancelling quits the app instead of letting the user
				// carry on; a null status does not match "1".
				if (TextUtils.equals("1", this.versionInfo.getMandatoryStatus())) {
					System.exit(0);
				}
				break;
			case R.id.toast_msg_update_yes:
				Intent intent = new Intent();
				intent.putExtra("apksize", this.versionInfo.getSize());
				// The download path is a fixed host prefix followed by the relative url from the
				// bean.
				intent.putExtra("apkpath", "http://apkfiles.example/" + this.versionInfo.getUrl());
				intent.setAction("com.quavalia.bulter.system.service.UpdateService");
				// Setting the package makes this action-based intent explicit, which Android 5.0
				// and later require for startService.
				intent.setPackage("com.quavalia.bulter");
				this.context.startService(intent);
				
				LogUtils.debug("size======>"+this.versionInfo.getSize());
				if ((this.dialog != null) && (this.dialog.isShowing())) {
					this.dialog.dismiss();
				}

				if (TextUtils.equals("1", this.versionInfo.getMandatoryStatus())) {
					System.exit(0);
				}
				
				break;
	
			default:
				break;
		}
	
	}
}
