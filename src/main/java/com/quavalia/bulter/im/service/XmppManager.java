package com.quavalia.bulter.im.service;

import com.quavalia.bulter.im.listener.ConnectionCallback;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Presence;

public final class XmppManager {

    /**
     * One connection is shared by all instances, which is why login and isConnected are static.
     */
    private static XMPPConnection connection = null;
    private MessagePacketListener packetListener;
    private ConnectionConfiguration configuration;
    ConnectionCallback connectionCallback;

    public XmppManager() {
        super();
    }

    public final void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    /**
     * Needs a prior successful connect(); connection is null otherwise.
     */
    public final void addPacketListener(MessagePacketListener packetListener, PacketFilter filter) {
        this.packetListener = packetListener;
        connection.addPacketListener(this.packetListener, filter);
    }

    /**
     * Logs in and sends an available presence
     *
     * @param username usernames
     * @param password password
     */
    public final static void login(String username, String password) {
        // Failures, including a null connection, are printed and drop the connection, so callers
        // checking isConnected() afterwards see false.
        try {
            connection.login(username, password, TApplication.appName);
            Presence presence = new Presence(Presence.Type.available);
            presence.setStatus("ANDROID");
            connection.sendPacket(presence);
            LogUtils.debug("xmppConnection====>" + "连接成功");
        } catch (Exception e) {
            if (connection != null && connection.isConnected()) {
                connection.disconnect();
            }
            connection = null;
            e.printStackTrace();
        }
    }

    /**
     * XmppManager are connected to determine
     *
     * @return XmppManager connected or not to link
     */
    public final static boolean isConnected() {
        // False before connect and after disconnect, since disconnect nulls the field.
        return connection != null && connection.isConnected();
    }

    /**
     * Open a connection
     */
    public final void connect(String hostname, int port) {
        // The console debugger logs the XML stream; Smack's default debugger would open a Swing window.
        System.setProperty("smack.debuggerClass", "org.jivesoftware.smack.debugger.ConsoleDebugger");
        XMPPConnection.DEBUG_ENABLED = false;
        configuration = new ConnectionConfiguration(hostname, port);
        configuration.setSASLAuthenticationEnabled(true);
        // IMService reconnects by itself; Smack's own reconnect would bring the dropped connection back
        // beside the new one, and each login with the same resource throws the other off (conflict).
        configuration.setReconnectionAllowed(false);
        connection = new XMPPConnection(configuration);
        try {
            connection.connect();
            if (connection != null && connection.isConnected()) {
                // The listener is attached only after a live connect, so close and error events
                // refer to this connection.
                connection.addConnectionListener(new XmppConnectionListener(this));
            }
            LogUtils.debug("xmppConnection====>" + "打开连接");
        } catch (XMPPException e) {
            if (connection != null && connection.isConnected()) {
                connection.disconnect();
            }
            // Nulled on failure so isConnected() reports false.
            connection = null;
            e.printStackTrace();
        }
    }

    /**
     * Close the connection
     */
    public final void disconnect() {
        // May be called when already disconnected; the field ends null either way.
        if (connection != null && connection.isConnected()) {
            packetListener = null;
            connection.disconnect();
        }
        connection = null;
        /**
         * 系统垃圾回收
         */
        System.gc();
    }
}
