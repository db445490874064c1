package com.quavalia.bulter.system.service;

final class UpdateProgressRunnable implements Runnable {
    private UpdateService mUpdateService;

    UpdateProgressRunnable(UpdateService updateService) {
        this.mUpdateService = updateService;
    }

    @Override
    public final void run() {
        this.mUpdateService.downloadApk(this.mUpdateService.apkPath, this.mUpdateService.apkFilePath);

        // Polling restarts only while progress is below 100, so a finished download schedules
        // nothing more.
        if (this.mUpdateService.progress < 100.0D) {
            UpdateService.pollProgress(this.mUpdateService);
        }
    }
}
