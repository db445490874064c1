/*
 * Handles a tap on an attachment label. The label's trimmed text is taken as the attachment path,
 * and its last segment becomes the file name. A file with that name under the
 * TApplication.lastCity prefix is opened if it exists; otherwise it is downloaded through
 * AttachmentHelper.
 */
package com.quavalia.bulter.route.activity;

/**
 * 附件打开/下载监听器 — 检查本地缓存，存在则打开，否则下载
 */
final class AttachmentOpenListener implements android.view.View.OnClickListener {
    private JourneyActivity activity;
    private android.widget.TextView view;

    AttachmentOpenListener(JourneyActivity activity, android.widget.TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(android.view.View v) {
        String attachUrl = view.getText().toString().trim();
        int lastSlash = attachUrl.lastIndexOf("/");
        // Keeps everything after the last slash, so docs/plan.pdf gives plan.pdf; with no slash,
        // lastIndexOf returns -1 and the whole text is kept.
        String fileName = attachUrl.substring(lastSlash + 1, attachUrl.length());
        // The prefix is joined by plain concatenation, so it must already end with a separator for
        // the path to name a file inside it.
        String localPath = com.quavalia.bulter.system.interf.TApplication.lastCity + fileName;
        com.quavalia.bulter.system.util.LogUtils.debug("attach_local_path:-----" + localPath);

        if (common.AppUtils.isFileExists(localPath)) {
            com.quavalia.bulter.route.util.AttachmentHelper.openFile(activity, localPath);
        } else {
            com.quavalia.bulter.system.util.LogUtils.debug("downsuccess--->11111");
            // The download address is the fixed base plus the full label text, not just the file
            // name.
            com.quavalia.bulter.route.util.AttachmentHelper.download(
                    "http://attachments.example/" + attachUrl, activity);
        }
    }
}
