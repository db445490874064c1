/*
 * Waits for credentials: while the user name or password is empty it reposts itself every minute,
 * and once both are set it calls reconnect.
 */
package com.quavalia.bulter.im.service;

final class ReconnectThread extends Thread {

    private IMService service;

    ReconnectThread(IMService service) {
        super();this.service = service;
    }

    @Override
    public final void run() {
        if (common.AppUtils.isEmpty(service.userName) || common.AppUtils.isEmpty(service.password)) {
            // Posted to the service handler, later runs execute as a plain Runnable on the
            // handler's thread, not as a new thread.
            service.handler.postDelayed(service.reconnectThread, 60 * 1000);
        } else {
            if (service.reconnectThread != null) {
                service.handler.removeCallbacks(service.reconnectThread);
            }
            service.reconnect();
        }
    }
}
