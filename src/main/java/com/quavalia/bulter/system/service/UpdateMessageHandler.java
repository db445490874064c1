package com.quavalia.bulter.system.service;

import android.os.Handler;
import android.os.Message;

final class UpdateMessageHandler extends Handler {
    private UpdateService service;

    UpdateMessageHandler(UpdateService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 0 starts the download, 1 finishes it and 2 polls progress. Any other what value is
        // ignored.
        switch (msg.what) {
            case 0:
                UpdateService.onDownloadStarted(this.service);
                break;
            case 1:
                UpdateService.onDownloadFinished(this.service);
                break;
            case 2:
                UpdateService.pollProgress(this.service);
        }
    }
}
