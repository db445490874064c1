/*
 * Packet filter that passes only Message packets, which lets MessagePacketListener cast each
 * packet it gets to Message.
 */
package com.quavalia.bulter.im.service;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

final class MessageFilter implements PacketFilter {

    MessageFilter(IMService imService) {
        super();
    }

    @Override
    public final boolean accept(Packet packet) {
        return packet instanceof Message;
    }
}
