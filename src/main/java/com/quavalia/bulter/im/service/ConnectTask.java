/*
 * Background step of a connect cycle: it starts the login thread, then checks the shared
 * connection. If the connection is down, it waits five seconds and calls connect again, which
 * queues a fresh task. If the connection is up, it registers the service's callbacks and ends the
 * reconnecting state.
 */
package com.quavalia.bulter.im.service;

import com.quavalia.bulter.im.task.Task;

final class ConnectTask extends Task {

    private IMService service;

    ConnectTask(IMService service) {
        super();
        this.service = service;
    }

    @Override
    public final void run() {
        // super.run records this worker thread, so a later IMService.connect can interrupt the
        // five-second wait through cancel().
        super.run();
        /**
         * Open a connection
         */
        service.connectInBackground();
        if (!XmppManager.isConnected()) {
            try {
                /**
                 * Recovery Time in milliseconds
                 */
                Thread.sleep(5000);
                service.connect();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            /**
             * Connection succeeded
             */
            if (XmppManager.isConnected()) {
                service.xmppManager.setConnectionCallback(service);
                service.xmppManager.addPacketListener(new MessagePacketListener(service), new MessageFilter(service));
            }
            service.reconnecting = false;
        }
    }
}
