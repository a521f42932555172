/*
 * Sends hand-built engine packets through an EmbeddedChannel that holds only
 * RTLEClientPacketDecoder, and reads back what comes out. The tests cover four cases: a packet
 * with a bad checksum is dropped, a bad length field closes the channel, a packet split over
 * several writes is held until it is complete, and three kinds of ack each decode as their own
 * message class. Headers follow the layout that RTLEStandInServer.send writes: sign 0xAA55, size
 * at offset 2, checksum byte at 6 and type at 7.
 */
package com.zalnerel.rtle.api.tcpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_ACTION_RESULT;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_INFO_ACK;
import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.Test;

/** Framing of the bytes the engine sends. */
public class RTLEClientPacketDecoderTest {

    /**
     * pack_sum is set last, so calcSum sees the finished sign, size, type and code.
     */
    private static byte[] actionResult(int code) {
        API_MESSAGE_S2C_ACTION_RESULT m = new API_MESSAGE_S2C_ACTION_RESULT();
        m.pack_sign.set(0xAA55);
        m.pack_size.set(m.size());
        m.msg_type16.set(APIMessageType.S2C_MSG_TYPE_ACTION_RESULT);
        m.code.set((short) code);
        m.pack_sum.set(m.calcSum());
        return bytesOf(m);
    }

    /**
     * Absolute get(i) copies the m.size() bytes of the message without moving the buffer's
     * position.
     */
    private static byte[] bytesOf(APIStructExt m) {
        byte[] bytes = new byte[m.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = m.getByteBuffer().get(i);
        return bytes;
    }

    @Test
    public void aPacketWithABadChecksumIsDroppedAndTheNextOneDecodes() {
        EmbeddedChannel channel = new EmbeddedChannel(new RTLEClientPacketDecoder());
        byte[] bad = actionResult(1);
        // Offset 6 is the checksum byte. Changing it breaks the sum while keeping the length
        // valid, so only the sum check can reject the packet.
        bad[6]++;
        // Both packets go in one buffer, so the decoder must skip exactly the bad packet's length
        // to find the good one.
        channel.writeInbound(Unpooled.wrappedBuffer(bad, actionResult(2)));
        API_MESSAGE_S2C_ACTION_RESULT m = channel.readInbound();
        assertEquals(2, m.code.get());
        // Only one message comes out: the packet with the bad checksum produced nothing.
        assertNull(channel.readInbound());
    }

    @Test
    public void aBadLengthFieldClosesTheChannel() {
        EmbeddedChannel channel = new EmbeddedChannel(new RTLEClientPacketDecoder());
        byte[] bytes = actionResult(0);
        // Offset 2 begins the little-endian size field. Forcing its low byte to 5 makes the
        // declared length disagree with the real packet.
        bytes[2] = 5;
        channel.writeInbound(Unpooled.wrappedBuffer(bytes));
        assertNull(channel.readInbound());
        assertFalse(channel.isOpen());
    }

    @Test
    public void aPartialPacketWaitsForTheRest() {
        EmbeddedChannel channel = new EmbeddedChannel(new RTLEClientPacketDecoder());
        byte[] bytes = actionResult(3);
        // The first two writes give 4 bytes and then 5 more: the sign, size, checksum and type,
        // but not the code field, so nothing can be emitted yet.
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 0, 4));
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 4, 5));
        assertNull(channel.readInbound());
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 9, bytes.length - 9));
        API_MESSAGE_S2C_ACTION_RESULT m = channel.readInbound();
        assertEquals(3, m.code.get());
    }

    @Test
    public void userAndUserFileAcksDecodeAsTheirOwnType() {
        EmbeddedChannel channel = new EmbeddedChannel(new RTLEClientPacketDecoder());
        // The three acks arrive in one buffer and must come out in order, each as its own class.
        channel.writeInbound(Unpooled.wrappedBuffer(bytesOf(new API_MESSAGE_S2C_USER_INFO_ACK("guard")),
                bytesOf(new API_MESSAGE_S2C_USERFILE_INFO_ACK("readme.txt")),
                bytesOf(new API_MESSAGE_S2C_USERFILE_REMOVE_ACK("readme.txt"))));
        assertTrue(channel.readInbound() instanceof API_MESSAGE_S2C_USER_INFO_ACK);
        assertTrue(channel.readInbound() instanceof API_MESSAGE_S2C_USERFILE_INFO_ACK);
        assertTrue(channel.readInbound() instanceof API_MESSAGE_S2C_USERFILE_REMOVE_ACK);
    }
}
