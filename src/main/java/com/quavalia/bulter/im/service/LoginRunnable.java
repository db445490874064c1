/*
 * Runnable that, when a user name is set, opens the connection to a fixed host on port 5222 and
 * logs in. After a successful login it registers the service as connection callback and attaches
 * the message listener with its filter.
 */
package com.quavalia.bulter.im.service;

final class LoginRunnable implements Runnable {

    private IMService service;

    LoginRunnable(IMService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.userName != null) {
            /**
             * Connection
             */
            service.xmppManager.connect("xmpp.messaging-host.example", 5222);
            /**
             * Login
             */
            service.xmppManager.login(service.userName, service.password);
            // login clears the shared connection on failure, so this check fails and no listeners
            // are attached.
            if (XmppManager.isConnected()) {
                service.xmppManager.setConnectionCallback(service);
                service.xmppManager.addPacketListener(new MessagePacketListener(service), new MessageFilter(service));
            }
        }
    }
}
