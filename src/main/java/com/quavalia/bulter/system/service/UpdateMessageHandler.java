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
        // 0 refreshes the progress, 1 finishes the download and 2 reports its failure. Any other what value is
        // ignored.
        switch (msg.what) {
            case 0:
                this.service.refreshProgress();
                break;
            case 1:
                this.service.onDownloadComplete();
                break;
            case 2:
                this.service.onDownloadFailed();
        }
    }
}
