/*
 * Shows the current guide's profile from the shared TApplication.locationInfo and routes each row
 * to an editor. initData builds the progress dialog, looks up every row and fills them through
 * updateInfo; initListeners then registers this activity as click listener, so it needs the views
 * assigned in initData first. The seven text rows open UpdateGuideInfoActivity with a field code
 * and request code 100, and a successful result re-reads locationInfo and passes RESULT_OK on to
 * this activity's caller. Images returned under request codes 11 and 2 are cropped into
 * TApplication.tempImagePath, and a code-3 success creates UploadFileTask.
 */
package com.quavalia.bulter.system.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.callback.ImageUtils;
import com.quavalia.bulter.system.view.TitleView;

import common.AppUtils;

import java.io.File;

public class GuideDetailsActivity extends BaseActivity {

	/**
	 * Progress dialog built in initData with the loading title; touching outside it does not
	 * dismiss it.
	 */
	SweetAlertDialog progressDialog;
	private TitleView titleView;
	// 头像
	private RelativeLayout avatarLayout;
	SimpleDraweeView avatarImage;
	private RelativeLayout nameLayout;
	private TextView nameText;
	private RelativeLayout phoneLayout;
	private TextView phoneText;
	// 性别
	private RelativeLayout genderLayout;
	private TextView genderText;
	private RelativeLayout birthdayLayout;
	private TextView birthdayText;
	private RelativeLayout addressLayout;
	private TextView addressText;
	private RelativeLayout idCardLayout;
	private TextView idCardText;
	private RelativeLayout emailLayout;
	private TextView emailText;
	// 修改密码
	private RelativeLayout passwordLayout;

	/**
	 * Request code shared by all seven profile-field editors; onActivityResult qualifies it with
	 * the class name because its parameter of the same name hides this field.
	 */
	private static int requestCode = 100;

	/**
	 * Creates a SaveGuideDetailsTask for the given activity and string without keeping a reference
	 * to it.
	 */
	static void updateAvatar(GuideDetailsActivity activity, String s) {
		new SaveGuideDetailsTask(activity, s);
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_guide_details;
	}

	@Override
	protected final void initViews() {
	}

	@Override
	protected final void initData() {
		progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
		progressDialog.setTitleText(getString(R.string.loading));
		progressDialog.setCanceledOnTouchOutside(false);
		// 标题
		titleView = (TitleView) findViewById(R.id.title_view);
		// 头像
		avatarLayout = (RelativeLayout) findViewById(R.id.userinfo_avatar_layout);
		avatarImage = (SimpleDraweeView) findViewById(R.id.userinfo_avatar_image);
		nameLayout = (RelativeLayout) findViewById(R.id.userinfo_name_layout);
		nameText = (TextView) findViewById(R.id.userinfo_name);
		phoneLayout = (RelativeLayout) findViewById(R.id.userinfo_real_name_layout);
		phoneText = (TextView) findViewById(R.id.userinfo_real_name);
		// 性别
		genderLayout = (RelativeLayout) findViewById(R.id.userinfo_gender_layout);
		genderText = (TextView) findViewById(R.id.userinfo_gender);
		birthdayLayout = (RelativeLayout) findViewById(R.id.userinfo_birthday_layout);
		birthdayText = (TextView) findViewById(R.id.userinfo_birthday);
		addressLayout = (RelativeLayout) findViewById(R.id.userinfo_address_layout);
		addressText = (TextView) findViewById(R.id.userinfo_address);
		idCardLayout = (RelativeLayout) findViewById(R.id.userinfo_idcard_layout);
		idCardText = (TextView) findViewById(R.id.userinfo_idcard);
		emailLayout = (RelativeLayout) findViewById(R.id.userinfo_email_layout);
		emailText = (TextView) findViewById(R.id.userinfo_email);
		// 密码
		passwordLayout = (RelativeLayout) findViewById(R.id.userinfo_password_layout);
		// 设置标题
		titleView.setTitle(R.string.details);
		// 更新信息UI
		updateInfo();
	}

	@Override
	protected final void initListeners() {
		// 显示左按钮
		titleView.showLeftIcon();
		// 头像
		avatarLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		// 性别
		genderLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		idCardLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		// 密码
		passwordLayout.setOnClickListener(this);
	}

	// 以下方法为填充信息的方法

	/** 刷新信息的方法 */
	private void updateInfo() {

		// Reads every displayed value from the static TApplication.locationInfo at call time; it
		// runs once from initData and again after a successful edit. Sex "0" shows the woman
		// string, and any other value, including null, shows the man string, because
		// TextUtils.equals treats null as unequal to "0".
		phoneText.setText(TApplication.locationInfo.getRealName());

		nameText.setText(TApplication.locationInfo.getNickName());

		// 性别
		if (TextUtils.equals(TApplication.locationInfo.getSex(), "0")) {
			genderText.setText(getString(R.string.woman));
		} else {
			genderText.setText(getString(R.string.man));
		}

		// The remaining rows are filled by getter: birthday text gets the guide ID card, address
		// text the guide number, ID card text the phone number and email text the contact address.
		birthdayText.setText(TApplication.locationInfo.getGuideIdCard());

		addressText.setText(TApplication.locationInfo.getGuideNum());

		idCardText.setText(TApplication.locationInfo.getTel());

		emailText.setText(TApplication.locationInfo.getContactAddress());

		ImageUtils.loadAvatar(this, avatarImage, 180.0F, TApplication.locationInfo.getPortrait());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every branch needs RESULT_OK. Code 11 crops the file at TApplication.tempCameraPath, and
		// code 2 crops the Uri in the returned intent, so that intent must be non-null; both crop
		// to tempImagePath at the avatar_crop_size dimension.
		if (11 == requestCode && RESULT_OK == resultCode) {
			// 裁剪图片
			ImageUtils.cropPhoto(GuideDetailsActivity.this, Uri.fromFile(new File(TApplication.tempCameraPath)),
					TApplication.tempImagePath, getResources().getDimensionPixelOffset(R.dimen.avatar_crop_size));
		}
		else if (2 == requestCode && RESULT_OK == resultCode) {
			// 裁剪图片
			ImageUtils.cropPhoto(GuideDetailsActivity.this, data.getData(), TApplication.tempImagePath,
					getResources().getDimensionPixelOffset(R.dimen.avatar_crop_size));
		}
		else if (3 == requestCode && RESULT_OK == resultCode) {
			// A successful code-3 result creates UploadFileTask for this activity without keeping
			// the instance.
			new UploadFileTask(this);
		}
		// 更新用户资料
		else if (GuideDetailsActivity.requestCode == requestCode && resultCode == RESULT_OK) {
			// 刷新UI
			updateInfo();
			// Set after refreshing the rows so the activity that opened this screen receives
			// RESULT_OK.
			setResult(RESULT_OK);
		}
	}

	@Override
	public void onClick(View v) {
		// Each text row puts a field code under the R.string.param key and starts
		// UpdateGuideInfoActivity with request code 100: name 1, real name 2, gender 3, birthday
		// 4, address 5, ID card 6, email 7. Tapping the address row, for example, sends 5, and the
		// editor's RESULT_OK lands in the code-100 branch.
		switch (v.getId()) {
		case R.id.userinfo_avatar_layout:
			// Bottom-aligned choice dialog listing R.array.select_dialog_items with an empty
			// title; OptionDialogCallback handles the chosen item.
			AppUtils.showSelectDialog(this, "", getResources().getStringArray(R.array.select_dialog_items), Gravity.BOTTOM, null,
					new OptionDialogCallback(this));
			break;
		case R.id.userinfo_name_layout:
			Bundle bundleOne = new Bundle();
			bundleOne.putInt(getString(R.string.param), 1);
			AppUtils.startActivityForResult(this, UpdateGuideInfoActivity.class, bundleOne, requestCode);
			break;
		case R.id.userinfo_real_name_layout:
			Bundle bundleTwo = new Bundle();
			bundleTwo.putInt(getString(R.string.param), 2);
			AppUtils.startActivityForResult(this, UpdateGuideInfoActivity.class, bundleTwo, requestCode);
			break;
		case R.id.userinfo_gender_layout:
			Bundle bundleThree = new Bundle();
			bundleThree.putInt(getString(R.string.param), 3);
			AppUtils.startActivityForResult(this, UpdateGuideInfoActivity.class, bundleThree, requestCode);
			break;
		case R.id.userinfo_birthday_layout:
			Bundle bundleFour = new Bundle();
			bundleFour.putInt(getString(R.string.param), 4);
			AppUtils.startActivityForResult(this, UpdateGuideInfoActivity.class, bundleFour, requestCode);
			break;
		case R.id.userinfo_address_layout:
			Bundle bundleFive = new Bundle();
			bundleFive.putInt(getString(R.string.param), 5);
			AppUtils.startActivityForResult(this, UpdateGuideInfoActivity.class, bundleFive, requestCode);
			break;
		case R.id.userinfo_idcard_layout:
			Bundle bundleSix = new Bundle();
			bundleSix.putInt(getString(R.string.param), 6);
			AppUtils.startActivityForResult(this, UpdateGuideInfoActivity.class, bundleSix, requestCode);
			break;
		case R.id.userinfo_email_layout:
			Bundle bundleSeven = new Bundle();
			bundleSeven.putInt(getString(R.string.param), 7);
			AppUtils.startActivityForResult(this, UpdateGuideInfoActivity.class, bundleSeven, requestCode);
			break;
		case R.id.userinfo_password_layout:
			// Opened without a request code, so the password screen's outcome never reaches
			// onActivityResult.
			AppUtils.startActivity(this, UpdataPasswordActivity.class);
			break;
		}
	}
}
