/*
 * Events that XmppConnectionListener forwards when the XMPP connection closes, fails or cannot
 * reconnect.
 */
package com.quavalia.bulter.im.listener;

public interface ConnectionCallback {

    void onClosed();

    void onError(Exception e);

    void onReconnectFailed();
}
