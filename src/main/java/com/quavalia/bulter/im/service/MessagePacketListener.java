/*
 * Packet listener that passes Message packets with a known type code in the subject to
 * IMService.handleMessage. The codes are numeric strings: 300, and 304 through 318. Subjects 301
 * to 303, any other value, or a missing subject are ignored. Both branches call the same handler
 * and differ only in that the first also logs the body.
 */
package com.quavalia.bulter.im.service;

import com.quavalia.bulter.system.util.LogUtils;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

final class MessagePacketListener implements PacketListener {

    /**
     * Type codes compared against the message subject as plain strings.
     */
    private final static String TYPE_MESSAGE_REPLY = "300";
    private final static String TYPE_MESSAGE_FORWARDED = "304";
    private final static String TYPE_MESSAGE_DELETE_INTEREST = "305";
    private final static String TYPE_MESSAGE_DELETE_CIRCLE = "306";
    private final static String TYPE_MESSAGE_CONFIRM_MESSAGE = "307";
    private final static String TYPE_MESSAGE_UPDATE_RELATIONSHIP = "308";
    private final static String TYPE_MESSAGE_NOTIFICATION = "309";
    private final static String TYPE_MESSAGE_JOIN_CIRCLE = "310";
    private final static String TYPE_MESSAGE_REQUEST_JOIN_CIRCLE = "311";
    private final static String TYPE_MESSAGE_REPLY_JOIN_CIRCLE = "312";
    private final static String TYPE_MESSAGE_SAVE_INTEREST = "313";
    private final static String TYPE_MESSAGE_MODIFY_CIRCLE = "314";
    private final static String TYPE_MESSAGE_QUIT_CIRCLE = "315";
    private final static String TYPE_MESSAGE_RESPONSE_JOIN_CIRCLE = "316";
    private final static String TYPE_MESSAGE_DELETE_MEMBER = "317";
    private final static String TYPE_MESSAGE_DELETE_FRIEND = "318";
    private IMService service;

    MessagePacketListener(IMService service) {
        this.service = service;
    }

    @Override
    public final void processPacket(Packet packet) {
        // The cast holds because the listener is only registered together with MessageFilter,
        // which passes only Message packets.
        Message message = (Message) packet;
        final String type = message.getSubject();
        // messages without a subject carry no known type
        if (type == null) {
            return;
        }
        // For example, subject "305" matches here and is logged and handled, "309" goes to the
        // second branch, and "301" matches neither and is dropped.
        if (type.equals(TYPE_MESSAGE_REPLY)
                || type.equals(TYPE_MESSAGE_FORWARDED)
                || type.equals(TYPE_MESSAGE_DELETE_INTEREST)
                || type.equals(TYPE_MESSAGE_DELETE_CIRCLE)
                || type.equals(TYPE_MESSAGE_CONFIRM_MESSAGE)
                || type.equals(TYPE_MESSAGE_UPDATE_RELATIONSHIP)
                || type.equals(TYPE_MESSAGE_JOIN_CIRCLE)
                || type.equals(TYPE_MESSAGE_REQUEST_JOIN_CIRCLE)
                || type.equals(TYPE_MESSAGE_REPLY_JOIN_CIRCLE)
                || type.equals(TYPE_MESSAGE_SAVE_INTEREST)
                || type.equals(TYPE_MESSAGE_MODIFY_CIRCLE)
                || type.equals(TYPE_MESSAGE_QUIT_CIRCLE)
                || type.equals(TYPE_MESSAGE_RESPONSE_JOIN_CIRCLE)
                || type.equals(TYPE_MESSAGE_DELETE_MEMBER)
                || type.equals(TYPE_MESSAGE_DELETE_FRIEND)) {
            LogUtils.debug("TYPE_MESSAGE_NOTIFICATION===>" + message.getBody());
            service.handleMessage(message);
        } else if (type.equals(TYPE_MESSAGE_NOTIFICATION)) {
            service.handleMessage(message);
        }
    }
}
