/*
 * Opens a route attachment named by a TextView's text. The file name after the last slash is
 * appended to TApplication.lastCity to form the local path. If that file exists, AttachmentHelper
 * opens it; otherwise the text is prefixed with the file server address and downloaded.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;
import android.widget.TextView;

import com.quavalia.bulter.route.util.AttachmentHelper;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import common.AppUtils;

/**
 * 附件文件点击
 */
final class RouteInfoAttachClickListener implements View.OnClickListener {

	private RouteInfoActivity activity;
	private TextView view;

	RouteInfoAttachClickListener(RouteInfoActivity activity, TextView textView) {
		this.activity = activity;
		this.view = textView;
	}

	@Override
	public final void onClick(View v) {
		String path = view.getText().toString().trim();
		// For example, "docs/a/plan.pdf" gives "plan.pdf". Text with no slash is used whole,
		// because lastIndexOf returns -1 and the substring starts at 0.
		String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
		String attach_local_path = TApplication.lastCity + fileName;
		LogUtils.debug("attach_local_path:-----" + attach_local_path);
		boolean isExist = AppUtils.fileExists(attach_local_path);
		if (isExist) {
			AttachmentHelper.openFile(activity, attach_local_path);
		} else {
			LogUtils.debug("downsuccess--->11111");
			path = "http://files.example/" + path;
			AttachmentHelper.download(path, activity);
		}
	}

}
