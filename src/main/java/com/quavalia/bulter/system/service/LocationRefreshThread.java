/*
 * Restarts location updates and schedules the service's retry runnable to run again five minutes
 * later, on the service's handler.
 */
package com.quavalia.bulter.system.service;

final class LocationRefreshThread extends Thread {
    private LocationService service;

    private LocationRefreshThread(LocationService service) {
        this.service = service;
    }

    LocationRefreshThread(LocationService service, byte marker) {
        this(service);
    }

    @Override
    public final void run() {
        if(this.service.locationClient != null) {
            this.service.locationClient.start();
        }

        // Removing any pending retry first keeps only one queued; 300000 ms is 5 minutes.
        this.service.handler.removeCallbacks(this.service.retryRunnable);
        this.service.handler.postDelayed(this.service.retryRunnable, 300000L);
    }
}
