/*
 * Lets the user attach voucher photos to bill entries and give them a name and a note. initViews
 * reads a mode and a list of ReportAccountBean from the launch extras. It flattens the list into
 * two comma-joined strings that run in parallel, one of paper paths and one of local paths.
 * initData uses those values to build a four-column image grid, and then opens the camera or the
 * album at once if mode asks for it. Each camera, album or browser result updates the strings,
 * rebuilds accountList, and redraws the grid. The other listener and task classes in this package
 * call the static helpers and reach the package-visible fields.
 */
package com.quavalia.bulter.tally.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.callback.ImageUtils;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.CustomGridView;
import com.quavalia.bulter.tally.adapter.ImageGridAdapter;
import com.quavalia.bulter.tally.bean.ReportAccountBean;
import com.quavalia.bulter.tally.bean.UploadImageBean;

import common.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加账单凭证
 * 
 */
public class AddAccountPaperActivity extends BaseActivity implements OnClickListener {
	TitleView titleView;
	private ScrollView scrollView;
	EditText nameEdit;
	private CustomGridView imageGridView;
	private ImageGridAdapter imageAdapter;
	ArrayList<UploadImageBean> imageItems;
	private UploadImageBean addItem;
	/**
	 * Beans for the images attached so far; checkInput and fillAccountInfo use it, and a result
	 * from the image browser replaces it with a new list.
	 */
	ArrayList<ReportAccountBean> accountList;
	/**
	 * Copy of the beans as they arrived from the extras, taken before any result changes
	 * accountList.
	 */
	ArrayList<ReportAccountBean> accountListCopy;
	private RelativeLayout photoLayout;
	EditText noteEdit;
	private String name = "";
	private String note = "";
	/**
	 * nameList and idList must hold the same number of comma-separated entries, because the result
	 * handlers split both and read idArray at each index of nameArray.
	 */
	private String nameList = "";// 图片名字列表
	private String idList = "";// 图片id列表
	private String imagePath = "";
	private String imageName = "";
	/**
	 * 0 only picks the first hint text, 1 opens the camera as soon as the page starts, and 2 opens
	 * the album picker as soon as the page starts.
	 */
	int mode = 0;//模式
	private TextView hintText;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_add_account_paper;
	}

	@Override
	protected void initViews() {
		// With no extras, mode stays 0, name, note and both strings stay empty, and accountList is
		// never assigned.
		Bundle accountBundle = getIntent().getExtras();

		if (null != accountBundle) {
			mode = accountBundle.getInt(getString(R.string.tally_share_type));
			accountList = (ArrayList<ReportAccountBean>) accountBundle.get(getString(R.string.tally_share_list));
			accountListCopy = new ArrayList<ReportAccountBean>();
			// The name and note come only from the first bean; an empty list leaves them empty and
			// adds nothing to the copy.
			if (0 != accountList.size()) {
				name = accountList.get(0).getName();
				note = accountList.get(0).getRemarks();
				accountListCopy.addAll(accountList);
			}
			nameList = joinNames(accountList);
			idList = joinIds(accountList);
		}

	}

	/**
	 * Appends each bean's paper path and puts a comma before every value except the first, so
	 * "a.jpg" and "b.jpg" give "a.jpg,b.jpg". An empty first value leaves the string empty, so the
	 * next value gets no leading comma.
	 */
	private static String joinNames(ArrayList<ReportAccountBean> list) {
		String names = "";
		int size = list.size();
		if (size > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (AppUtils.isEmpty(names)) {
					names += list.get(i).getPaperPaths();
				} else {
					names += "," + list.get(i).getPaperPaths();
				}
			}
		}
		return names;
	}

	/**
	 * Same joining as joinNames, but on local paths, so entry i here belongs to entry i of
	 * nameList.
	 */
	private static String joinIds(ArrayList<ReportAccountBean> list) {
		String ids = "";
		int size = list.size();
		if (size > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (AppUtils.isEmpty(ids)) {
					ids += list.get(i).getLocalPath();
				} else {
					ids += "," + list.get(i).getLocalPath();
				}
			}
		}
		return ids;
	}

	@Override
	protected void initData() {
		titleView = (TitleView) findViewById(R.id.title_view);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		nameEdit = (EditText) findViewById(R.id.paper_edit);
		imageGridView = (CustomGridView) findViewById(R.id.image_gridview);
		photoLayout = (RelativeLayout) findViewById(R.id.paper_layout);
		noteEdit = (EditText) findViewById(R.id.note_edit);
		hintText = (TextView) findViewById(R.id.paper_prompt_txt);
		imageItems = new ArrayList<UploadImageBean>();

		titleView.setTitle(getString(R.string.add_account_paper_title));
		nameEdit.setText(name);
		noteEdit.setText(note);
		if(mode==0){
			hintText.setText(getString(R.string.add_account_paper_hint));
		}else{
			hintText.setText(getString(R.string.add_account_paper_hint1));
		}

		// Thumbnail width for four columns: screen width minus 12dp padding on both sides (the
		// shift doubles it) minus three 10dp gaps, divided by 4. If dip2px gives 36 and 30 on a
		// 1080px screen, the result is (1080-72-90)/4 = 229 after integer division.
		int width = (getWindowManager().getDefaultDisplay().getWidth() - (DensityUtil.dip2px(this, 12.0F) << 1)
				- DensityUtil.dip2px(this, 10.0F) * (4 - 1)) / 4;
		imageAdapter = new ImageGridAdapter(this, width, imageItems);
		imageGridView.setAdapter(imageAdapter);

		// Placeholder tile with "add" in every path field; refreshImageItems puts it last, and
		// openImageBrowser spots it by that image path so it is never browsed.
		addItem = new UploadImageBean();
		addItem.setImagePath("add");
		addItem.setThumbPath("add");
		addItem.setImageUrl("add");
		refreshImageItems(nameList);
		if (mode == 1) {
			ImageUtils.capturePhoto(this, TApplication.tempCameraPath);
		}else if(mode == 2){
			Bundle bundle = new Bundle();
			int imagecount = accountList.size();
			// The album may return only as many images as keep the total at 15; with 3 already
			// attached it gets 12.
			bundle.putInt(getString(R.string.addaccountpaper_availableCount), 15-imagecount);
			AppUtils.launchForResult(AddAccountPaperActivity.this, PhotoAlbumActivity.class, bundle, 2);
		}
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	protected void initListeners() {
		titleView.setLeftIconListener(R.drawable.selector_back_btn, new AddAccountPaperSubmitListener(this));
		imageGridView.setOnItemClickListener(new AddAccountPaperItemClickListener(this));
		scrollView.setOnTouchListener(new AddAccountPaperTouchListener(this));
		photoLayout.setOnClickListener(new AddAccountPaperConfirmClickListener(this));
		imageGridView.setOnTouchListener(new AddAccountPaperScrollTouchListener(this));
	}

	/**
	 * Rebuilds the grid from scratch from a comma-joined path list. An empty list gives only the
	 * add tile. Otherwise there is one item per entry, and its thumb and URL are made by swapping
	 * imageDir for thumbDir in the path. The add tile goes last only while fewer than 15 images
	 * are shown, so 15 entries give 15 tiles and no add tile.
	 */
	private void refreshImageItems(String l) {
		imageItems.clear();
		if (TextUtils.isEmpty(l)) {
			if (imageItems.size() <= 0) {
				imageItems.add(addItem);
			}
		} else {
			imageItems.remove(addItem);
			String[] nameArray = l.split(",");

			for (int i = 0; i < nameArray.length; i++) {
				if (imageItems.size() <= 15) {
					UploadImageBean item = new UploadImageBean();
					item.setImagePath(nameArray[i]);
					item.setThumbPath(nameArray[i].replace(TApplication.imageDir, TApplication.thumbDir));
					item.setImageUrl(nameArray[i].replace(TApplication.imageDir, TApplication.thumbDir));
					item.setNeedUpload(true);
					imageItems.add(item);
				}
			}
			if (imageItems.size() < 15) {
				imageItems.add(addItem);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Album result: the returned name and path become new entries in both strings, and
		// accountList is then rebuilt from them, pairing entries by position.
		if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
			imageName = data.getExtras().getString(getString(R.string.imgs));
			imagePath = data.getExtras().getString(getString(R.string.img_urls));

			if (AppUtils.isEmpty(nameList)) {
				nameList += imageName;
				idList += imagePath;
			} else {
				nameList += "," + imageName;
				idList += "," + imagePath;
			}
			String[] nameArray = nameList.split(",");
			String[] idArray = idList.split(",");
			accountList.clear();
			for (int i = 0; i < nameArray.length; i++) {
				ReportAccountBean b = new ReportAccountBean();
				b.setPaperPaths(nameArray[i]);
				b.setLocalPath(idArray[i]);
				accountList.add(b);
			}
			refreshImageItems(nameList);
			imageAdapter.notifyDataSetChanged();
		}else if (11 == requestCode && Activity.RESULT_OK == resultCode) {
			Bundle bundle = new Bundle();
			String newName = System.currentTimeMillis() + ".jpg";
			bundle.putString(getString(R.string.ex_file_source), TApplication.tempCameraPath);
			bundle.putString(getString(R.string.ex_file_name), newName);
			bundle.putBoolean(getString(R.string.ex_is_local_image), false);
			LogUtils.debug("ImagePreviewActivity:1");
			AppUtils.startForResultWithExtras(AddAccountPaperActivity.this, ImagePreviewActivity.class, bundle, 10);
		}else if (10 == requestCode && Activity.RESULT_OK == resultCode && null != data) {
			imageName = data.getExtras().getString(getString(R.string.intent_key_image));
			imagePath = data.getExtras().getString(getString(R.string.intent_key_thumbnail));

			if (AppUtils.isEmpty(nameList)) {
				nameList += imageName;
				idList += imagePath;
			} else {
				nameList += "," + imageName;
				idList += "," + imagePath;
			}
			String[] nameArray = nameList.split(",");
			String[] idArray = idList.split(",");
			accountList.clear();
			for (int i = 0; i < nameArray.length; i++) {
				ReportAccountBean b = new ReportAccountBean();
				b.setPaperPaths(nameArray[i]);
				b.setLocalPath(idArray[i]);
				accountList.add(b);
			}
			refreshImageItems(nameList);
			imageAdapter.notifyDataSetChanged();
			LogUtils.debug("ImagePreviewActivity:2");
		}else if (15 == requestCode && Activity.RESULT_OK == resultCode && null != data) {// 查看图片返回事件
			Bundle b = data.getBundleExtra(getString(R.string.image_list_key));
			ArrayList<String> imageList = (ArrayList<String>) b.getSerializable(getString(R.string.image_list_key));
			ArrayList<ReportAccountBean> beansList = new ArrayList<ReportAccountBean>();
			for (int i = 0; i < imageList.size(); i++) {
				ReportAccountBean item = new ReportAccountBean();
				item.setPaperPaths(imageList.get(i));
				for (int j = 0; j < accountList.size(); j++) {
					if (TextUtils.equals(imageList.get(i), accountList.get(j).getPaperPaths())) {
						item.setLocalPath(accountList.get(j).getLocalPath());
					}
				}
				beansList.add(item);
			}
			accountList = beansList;
			nameList = "";
			idList = "";
			for (int i = 0; i < accountList.size(); i++) {
				if (AppUtils.isEmpty(nameList)) {
					nameList += accountList.get(i).getPaperPaths();
					idList += accountList.get(i).getLocalPath();
				} else {
					nameList += "," + accountList.get(i).getPaperPaths();
					idList += "," + accountList.get(i).getLocalPath();
				}
			}
			refreshImageItems(nameList);
			imageAdapter.notifyDataSetChanged();
			LogUtils.debug("REQUEST_CODE_BROWSE_IMAGE:3");
		}
		// The superclass sees every result, including codes handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Passes the grid's image paths to the browser through the static TApplication.recentItems and
	 * counter. The trailing add tile is left out, and index marks the clicked image. imageList
	 * must not be empty because its last item is read; refreshImageItems always leaves at least
	 * one tile. Request code 15 routes the answer back to the matching branch of onActivityResult.
	 */
	public static void openImageBrowser(Context activity, List<UploadImageBean> imageList, int index) {
		ArrayList<String> imagePaths = new ArrayList<String>();
		if (TextUtils.equals(imageList.get(imageList.size() - 1).getImagePath(), "add")) {
			for (int i = 0; i < imageList.size() - 1; i++) {
				imagePaths.add(imageList.get(i).getImagePath());
			}
		} else {
			for (int i = 0; i < imageList.size(); i++) {
				imagePaths.add(imageList.get(i).getImagePath());
			}
		}
		TApplication.recentItems.clear();
		TApplication.recentItems.addAll(imagePaths);
		TApplication.counter = index;

		AppUtils.startForResult(activity, SelectImageBrowseActivity.class, 15);
	}

	/**
	 * 为每条凭证填入用户、账单、类型以及输入的名称和备注
	 */
	static void fillAccountInfo(AddAccountPaperActivity activity, ArrayList<ReportAccountBean> list) {
		// Every bean gets the same name, remarks, item type "9" and the bill id held in
		// RenderAccountActivity.accountId.
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setGuideId(TApplication.locationInfo.getGuideId());
			list.get(i).setRouteId(RenderAccountActivity.accountId);
			list.get(i).setDataType("9");
			// Name and remarks are read and trimmed from the edit fields at call time, so calling
			// after the user has typed picks up the current text.
			list.get(i).setName(activity.nameEdit.getText().toString().trim());
			list.get(i).setRemarks(activity.noteEdit.getText().toString().trim());
		}
	}

	/**
	 * 显示图片来源选择框
	 */
	static void showImageSourceDialog(AddAccountPaperActivity activity) {
		// The option labels come from the image_source_items array, and OptionClickListener
		// handles whichever one is picked.
		AppUtils.showListDialog(activity, null, activity.getResources().getStringArray(R.array.image_source_items), 80,
				null, new OptionClickListener(activity));
	}

	/**
	 * 校验名称和图片是否已填写
	 */
	static boolean checkInput(AddAccountPaperActivity activity) {
		// The name is checked before the images, so at most one toast shows; the result is true
		// only when a trimmed name exists and at least one image is attached.
		boolean valid = false;
		if (AppUtils.isEmpty(activity.nameEdit.getText().toString().trim())) {
			AppUtils.showToast(activity, activity.getString(R.string.paper_name_empty_hint));
		} else if (activity.accountList.size() == 0) {
			AppUtils.showToast(activity, activity.getString(R.string.paper_image_empty_hint));
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * The task is built on the shared TApplication.threadPool, and no reference to it is kept
	 * here.
	 */
	static void startSaveTask(AddAccountPaperActivity activity) {
		new SaveAccountPaperTask(activity, TApplication.threadPool);
	}

	static void startUpdateTask(AddAccountPaperActivity activity) {
		new AccountPaperCheckTask(activity, TApplication.threadPool);
	}

	@Override
	public void onClick(View v) {
		// No view ids are handled here; the screen's views get dedicated listener classes in
		// initListeners.
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * 返回键点击监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns false without calling super, so the activity is not finished here; leaving
		// is up to ConfirmExitListener once the dialog shows. Other keys go to the superclass as
		// usual.
		boolean result = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/*
	 * 显示退出对话框
	 */
	final void showExitDialog() {
		final String dialogTitle = getString(R.string.dialog_title);
		final String message = getString(R.string.dialog_back_message);
		AppUtils.showConfirmDialog(this, dialogTitle, message, new ConfirmExitListener(this));
	}
}
