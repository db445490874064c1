/*
 * Routes taps on the image grid: a tile whose image path is the literal "add" opens the image
 * source chooser, and any other tile opens the image browser at that position.
 */
package com.quavalia.bulter.tally.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.tally.bean.UploadImageBean;

final class AddAccountPaperItemClickListener implements AdapterView.OnItemClickListener {

	private AddAccountPaperActivity activity;

	AddAccountPaperItemClickListener(AddAccountPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes activity.imageItems directly, so the grid must show that list in the
		// same order.
		if (((UploadImageBean) activity.imageItems.get(position)).getImagePath().equals("add")) {
			//去打开相册图片界面
			AddAccountPaperActivity.showImageSourceDialog(activity);
		} else {
			//进行相册大图查看
			AddAccountPaperActivity.openImageBrowser(activity, activity.imageItems, position);	
		}
	}
}
