/*
 * While the service's progress is below 100, this sends message 0 to the service handler and
 * reposts the service's progressRunnable one second later. The chain stops once progress reaches
 * 100.
 */
package com.quavalia.bulter.system.service;

import common.AppUtils;

final class ProgressPollRunnable implements Runnable {
    private UpdateService service;

    ProgressPollRunnable(UpdateService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        if (this.service.progress < 100.0D) {
            AppUtils.sendMessage(this.service.handler, 0);
            this.service.handler.postDelayed(this.service.progressRunnable, 1000L);
        }

    }
}
