/*
 * Adapter from Smack connection events to the ConnectionCallback held by XmppManager. A clean
 * close maps to onClosed, a close on error to onError, and a failed reconnection to
 * onReconnectFailed. Each event is dropped while no callback is set, which stays the case until a
 * successful login registers IMService. Reconnect progress events are ignored.
 */
package com.quavalia.bulter.im.service;

import org.jivesoftware.smack.ConnectionListener;

final class XmppConnectionListener implements ConnectionListener {

    private XmppManager manager;

    XmppConnectionListener(XmppManager manager) {
        this.manager = manager;
    }

    @Override
    public final void connectionClosed() {
        if (manager.connectionCallback != null) {
            manager.connectionCallback.onClosed();
        }
    }

    @Override
    public final void connectionClosedOnError(Exception e) {
        if (manager.connectionCallback != null) {
            manager.connectionCallback.onError(e);
        }
    }

    @Override
    public final void reconnectingIn(int seconds) {
    }

    @Override
    public final void reconnectionSuccessful() {
    }

    @Override
    public final void reconnectionFailed(Exception e) {
        if (manager.connectionCallback != null) {
            manager.connectionCallback.onReconnectFailed();
        }
    }
}
