/*
 * Downloads the update from the service's apkPath into apkFilePath, then checks the service's
 * progress. If the download stopped below 100, the service's failure path runs.
 */
package com.quavalia.bulter.system.service;

final class UpdateProgressRunnable implements Runnable {
    private UpdateService mUpdateService;

    UpdateProgressRunnable(UpdateService updateService) {
        this.mUpdateService = updateService;
    }

    @Override
    public final void run() {
        this.mUpdateService.downloadApk(this.mUpdateService.apkPath, this.mUpdateService.apkFilePath);

        // A download that did not reach 100 is reported as failed.
        if (this.mUpdateService.progress < 100.0D) {
            this.mUpdateService.onDownloadFailed();
        }
    }
}
