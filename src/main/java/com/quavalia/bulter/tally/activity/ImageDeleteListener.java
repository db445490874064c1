/*
 * Deletes the image at the browser's current position when a dialog item is chosen, then refreshes
 * the adapter and title. An OK result carrying the updated list is set in every case, and the
 * activity finishes once no images remain. The activity is reached through the owning
 * ImageBrowseMenuClickListener.
 */
package com.quavalia.bulter.tally.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ImageDeleteListener implements OnDialogItemClickListener {
	
	private ImageBrowseMenuClickListener owner;
	
	ImageDeleteListener(ImageBrowseMenuClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClicked(PopupDialog dialog, int position, Object object) {
		dialog.dismiss();

		// The bounds check skips removal when currentPosition is -1 or past the end, yet the
		// result below is still set.
		if (-1 != this.owner.activity.currentPosition && this.owner.activity.currentPosition < this.owner.activity.imageList.size()) {
			// 移除图片
			this.owner.activity.imageList.remove(this.owner.activity.currentPosition);
			// 刷新列表
			this.owner.activity.adapter.notifyDataSetChanged();

			String currentLengthStr = this.owner.activity.getString(R.string.current_image_length);
			// currentPosition is not changed, so removing index 2 of 4 images shows 3 of 3 in the
			// title.
			String currentLength = String.format(currentLengthStr, this.owner.activity.currentPosition + 1, this.owner.activity.imageList.size());
			this.owner.activity.titleView.setTitle(currentLength);
		}
		Bundle bundle = new Bundle();

		// 把数据压缩进Bundle
		bundle.putSerializable(this.owner.activity.getString(R.string.image_list_key), this.owner.activity.imageList);

		// 返回结果
		Intent result = new Intent();
		// The list is stored in a Bundle under image_list_key, and that Bundle is placed in the
		// Intent under the same key.
		result.putExtra(this.owner.activity.getString(R.string.image_list_key), bundle);
		this.owner.activity.setResult(Activity.RESULT_OK, result);

		if (this.owner.activity.imageList.size() == 0) {
			this.owner.activity.finish();
		}
	}
}
