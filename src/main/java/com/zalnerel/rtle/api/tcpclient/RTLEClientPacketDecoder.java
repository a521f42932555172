/*
 * Splits the server's TCP byte stream into frames, checks a one-byte additive checksum, and turns
 * each frame into one typed server-to-client message object for the next Netty handler. decode
 * reads the 6-byte header, waits until the whole body is buffered, and copies the body out. It
 * then checks the sum and rebuilds the full frame (head, length, body) in a little-endian
 * ByteBuffer that the message constructors receive. The message type picks the class, and for
 * types with a variable-length string, checkStringSize bounds the declared size before the string
 * member is sized. A bad length closes the channel, while a bad checksum or a parse exception
 * drops only that frame.
 */
package com.zalnerel.rtle.api.tcpclient;

import com.zalnerel.rtle.apimessage.API_MESSAGE_AREA_DATUM_MARKS;
import com.zalnerel.rtle.apimessage.API_MESSAGE_AREA_POLYGON;
import com.zalnerel.rtle.apimessage.API_MESSAGE_AREA_SPECIFY_ANCHORS;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_ACTION_RESULT;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_ALIVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_ANCHOR_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_ANCHOR_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_ANCHOR_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_ANCHOR_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_ANCHOR_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_AREA_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_AREA_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_AREA_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_AREA_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_AREA_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_BASEMAP_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_BASEMAP_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_BASEMAP_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_BASEMAP_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_BASEMAP_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_CLOCKSOURCE_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_CLOCKSOURCE_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_CLOCKSOURCE_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_CLOCKSOURCE_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_CLOCKSOURCE_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_CLOCK_SYNC_MESSAGE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_FLOOR_AREAS;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_FLOOR_BASEMAPS;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_FLOOR_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_FLOOR_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_FLOOR_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_FLOOR_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_FLOOR_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_GUARD_AREA_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_GUARD_AREA_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_GUARD_AREA_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_GUARD_AREA_MESSAGE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_GUARD_AREA_POLYGON;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_GUARD_AREA_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_GUARD_AREA_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_RTLE_CUSTOM_PARAM;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_RTLE_DB_ANCHOR_PARAM;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_RTLE_DB_AREA_PARAM;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_RTLE_DB_CLOCKSOURCE_PARAM;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_RTLE_DB_TAG_PARAM;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_RTLE_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAGTYPE_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAGTYPE_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAGTYPE_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAGTYPE_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAGTYPE_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_CUSTOM_PARAM;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_DEBUG_MESSAGE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_LOCATED;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_MESSAGE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_RANGE_MESSAGE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_CUSTOM_PARAM;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_INFO_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_SERVER_TO_CLIENT_Least;
import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.utils.Misc;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * api_client 模块中的RTLE包解码器
 *
 */
public class RTLEClientPacketDecoder extends ByteToMessageDecoder {

    /**
     * Frames one packet per call from the 2-byte 0x55AA head (skipped, not checked) and a
     * little-endian 4-byte length, then a body whose byte 0 is a checksum and bytes 1..2 are the
     * message type. The length counts the head and the 4 length bytes, so the body is length
     * minus 6.
     */
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        // 长度字段未完全到来, 则不做处理
        if (in.readableBytes() < 6) return;
        // The mark lets an incomplete body be put back, so the head and length are read again on
        // the next call once more bytes arrive.
        in.markReaderIndex();
        in.skipBytes(2);
        // 包的长度要剪掉 6 个字节 (固定协议头 0x55AA 的 2 个字节和长度的 4 个字节), 在下面重新构造bytebuf时, 会再次放入这 6 个字节
        long packetLen = in.readUnsignedIntLE();
        // readUnsignedIntLE gives 0..4294967295 as a long. A value below 6 cannot even cover the
        // header, and one above Integer.MAX_VALUE cannot be cast to int for the body length; for
        // example, packetLen 3 would mean a body of -3 bytes.
        if (packetLen < 6 || packetLen > Integer.MAX_VALUE) {
            // 长度字段无法构成合法的包, 后续数据无法再正确分包
            System.err.println(">>>>>>>>>> packet length err, packetLen=" + packetLen);
            // Once a length can't be trusted, no later byte can be placed in a frame, so
            // everything buffered is discarded and the connection is closed. Consuming the bytes
            // also keeps Netty from calling decode again on the same data.
            in.skipBytes(in.readableBytes());
            ctx.close();
            return;
        }
        // This is the body length only: packetLen 20 gives len 14, where byte 0 is the checksum
        // and bytes 1..2 are the type. packetLen 6 gives len 0; reading the checksum at index 0 of
        // an empty body then throws, and the catch below prints it and drops the frame.
        int len = (int) (packetLen - 6);
        // 如果包的实际长度, 小于 len 描述的长度, 则说明包未完全到来, 则不做处理
        if (len > in.readableBytes()) {
            // Going back to the mark undoes the reads of head and length, so nothing is consumed.
            // Netty then stops calling decode until more bytes arrive, and the next call parses
            // the header again from the start.
            in.resetReaderIndex();
            return;
        }
        // 如果能够进入到这一部分, 说明包的内容是完整的
        // 读出后面的部分, 进行校验和检查
        // 先取出完整的一个包 , 因为在本函数结束时, 需要清除 ByteBuf 中已读的内容, 所以需要将整个包的内容读出
        ByteBuf buf = in.readBytes(len);

        // readBytes returns a separate buffer with its own reference count, so the finally block
        // releases it on every exit path, including the checksum return and caught exceptions.
        try {
            // The sum covers body bytes 1..len-1, everything after the checksum byte. The short
            // may wrap past 32767, but wrapping only drops multiples of 65536, so the low 8 bits
            // still equal the true sum mod 256. Example: bytes 1..3 of 0x10, 0x20, 0xF0 sum to
            // 0x120, whose low byte 0x20 must equal byte 0.
            short tmpSum = 0;
            for (int i = 1; i < len; i++) {
                tmpSum += buf.getUnsignedByte(i);
            }
            if ((tmpSum & 0xFF) != buf.getUnsignedByte(0)) {
                // 包解码错误
                System.err.println(">>>>>>>>>> checkSum err, calcSum=0x" + Integer.toHexString(tmpSum & 0xFF).toUpperCase() +
                        "  packetSum=" + Integer.toHexString(buf.getUnsignedByte(0)).toUpperCase());
                // The frame's bytes are already consumed from in, so a mismatch drops just this
                // frame and decoding picks up at the next header.
                return;
            }

            // 之前检查过,数据是完整的，所以这里继续处理
            // 创建字节数组接收缓冲区
            len += 6;
            // len is the full frame length again; a 14-byte body makes a 20-byte array, with the
            // body copied to offsets 6..19.
            byte[] msgBytes = new byte[len];
            // Copying len - 6 bytes from body offset 0 puts the checksum at frame offset 6 and the
            // type at offsets 7..8, so offsets in the array match the frame as received.
            buf.getBytes(0, msgBytes, 6, len - 6);
            // The head is written back as fixed values and the length little-endian from the
            // recomputed len. For len 20, bytes 2..5 become 0x14, 0x00, 0x00, 0x00, the same as
            // the received length field.
            msgBytes[0] = (byte) 0x55;
            msgBytes[1] = (byte) 0xAA;
            msgBytes[2] = (byte) (len & 0xFF);
            msgBytes[3] = (byte) ((len >> 8) & 0xFF);
            msgBytes[4] = (byte) ((len >> 16) & 0xFF);
            msgBytes[5] = (byte) ((len >> 24) & 0xFF);
            // The wrapper shares msgBytes and starts at position 0. Little-endian order makes
            // multi-byte reads through bb follow the wire's byte order.
            ByteBuffer bb = ByteBuffer.wrap(msgBytes);
            bb.order(ByteOrder.LITTLE_ENDIAN);

            // The type is read from the body buffer, where it sits at offsets 1..2 just after the
            // checksum, as an unsigned little-endian 16-bit value in 0..65535.
            int msg_type = buf.getUnsignedShortLE(1);
            new API_MESSAGE_SERVER_TO_CLIENT_Least(bb);
            // Each recognised type adds exactly one message object to out, and Netty passes each
            // object in out to the next inbound handler. An unrecognised type adds nothing, so a
            // call yields at most one message.
            switch (msg_type) {
                // The keep-alive message is created without bb, so none of its bytes after the
                // type are parsed here.
                case APIMessageType.NET_MSG_TYPE_ALIVE: {
                    out.add(new API_MESSAGE_S2C_ALIVE());
                    break;
                }

                case APIMessageType.S2C_MSG_TYPE_TAG_LOCATED: {
                    out.add(new API_MESSAGE_S2C_TAG_LOCATED(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAG_MESSAGE: {
                    out.add(new API_MESSAGE_S2C_TAG_MESSAGE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAG_RANGE_MESSAGE: {
                    out.add(new API_MESSAGE_S2C_TAG_RANGE_MESSAGE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_CLOCK_SYNC_MESSAGE: {
                    out.add(new API_MESSAGE_S2C_CLOCK_SYNC_MESSAGE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAG_DEBUG_MESSAGE: {
                    out.add(new API_MESSAGE_S2C_TAG_DEBUG_MESSAGE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_GUARD_AREA_MESSAGE: {
                    out.add(new API_MESSAGE_S2C_GUARD_AREA_MESSAGE(bb));
                    break;
                }

                case APIMessageType.S2C_MSG_TYPE_ACTION_RESULT: {
                    out.add(new API_MESSAGE_S2C_ACTION_RESULT(bb));
                    break;
                }

                // RTLE 信息管理
                case APIMessageType.S2C_MSG_TYPE_RTLE_INFO: {
                    out.add(new API_MESSAGE_S2C_RTLE_INFO(bb));
                    break;
                }

                // S2C_MSG_TYPE_RTLE_CUSTOM_PARAM
                case APIMessageType.S2C_MSG_TYPE_RTLE_CUSTOM_PARAM: {
                    API_MESSAGE_S2C_RTLE_CUSTOM_PARAM m2 = new API_MESSAGE_S2C_RTLE_CUSTOM_PARAM(bb);
                    // The constructor reads the fixed part, including stringSize, from bb, so the
                    // string's length is known only afterwards. The string member is then replaced
                    // with one of stringSize - 1 characters, and only after that is the struct set
                    // to bb at offset 0 again; swapping these two steps would bind bb before the
                    // new member exists.
                    int paramSize = checkStringSize(m2.stringSize.get(), len);
                    // The minus one means a stringSize of 1 gives a string member of length 0, and
                    // a stringSize of 10 gives length 9.
                    m2.stringdata = m2.new UTF8String(paramSize - 1);
                    m2.setByteBuffer(bb, 0);
                    out.add(m2);
                    break;
                }
                // 收到数据库参数
                case APIMessageType.S2C_MSG_TYPE_RTLE_DB_ANCHOR_PARAM: {
                    API_MESSAGE_S2C_RTLE_DB_ANCHOR_PARAM m2 = new API_MESSAGE_S2C_RTLE_DB_ANCHOR_PARAM(bb);
                    // Same order as the custom-parameter case: bound the size, size the string,
                    // then set bb at offset 0 again.
                    int paramSize = checkStringSize(m2.stringSize.get(), len);
                    m2.stringdata = m2.new UTF8String(paramSize - 1);
                    m2.setByteBuffer(bb, 0);
                    out.add(m2);
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_RTLE_DB_AREA_PARAM: {
                    API_MESSAGE_S2C_RTLE_DB_AREA_PARAM m2 = new API_MESSAGE_S2C_RTLE_DB_AREA_PARAM(bb);
                    // Same bound, resize and rebind order as the cases above.
                    int paramSize = checkStringSize(m2.stringSize.get(), len);
                    m2.stringdata = m2.new UTF8String(paramSize - 1);
                    m2.setByteBuffer(bb, 0);
                    out.add(m2);
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_RTLE_DB_CLOCKSOURCE_PARAM: {
                    API_MESSAGE_S2C_RTLE_DB_CLOCKSOURCE_PARAM m2 = new API_MESSAGE_S2C_RTLE_DB_CLOCKSOURCE_PARAM(bb);
                    // Same bound, resize and rebind order as the cases above.
                    int paramSize = checkStringSize(m2.stringSize.get(), len);
                    m2.stringdata = m2.new UTF8String(paramSize - 1);
                    m2.setByteBuffer(bb, 0);
                    out.add(m2);
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_RTLE_DB_TAG_PARAM: {
                    API_MESSAGE_S2C_RTLE_DB_TAG_PARAM m2 = new API_MESSAGE_S2C_RTLE_DB_TAG_PARAM(bb);
                    // Same bound, resize and rebind order as the cases above.
                    int paramSize = checkStringSize(m2.stringSize.get(), len);
                    m2.stringdata = m2.new UTF8String(paramSize - 1);
                    m2.setByteBuffer(bb, 0);
                    out.add(m2);
                    break;
                }

                // 锚点
                case APIMessageType.S2C_MSG_TYPE_ANCHOR_LIST: {
                    out.add(new API_MESSAGE_S2C_ANCHOR_LIST(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_ANCHOR_INFO: {
                    out.add(new API_MESSAGE_S2C_ANCHOR_INFO(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_ANCHOR_REMOVE: {
                    out.add(new API_MESSAGE_S2C_ANCHOR_REMOVE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_ANCHOR_INFO_ACK: {
                    out.add(new API_MESSAGE_S2C_ANCHOR_INFO_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_ANCHOR_REMOVE_ACK: {
                    out.add(new API_MESSAGE_S2C_ANCHOR_REMOVE_ACK(bb));
                    break;
                }

                // 时钟源
                case APIMessageType.S2C_MSG_TYPE_CLOCKSOURCE_LIST: {
                    out.add(new API_MESSAGE_S2C_CLOCKSOURCE_LIST(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_CLOCKSOURCE_INFO: {
                    out.add(new API_MESSAGE_S2C_CLOCKSOURCE_INFO(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_CLOCKSOURCE_REMOVE: {
                    out.add(new API_MESSAGE_S2C_CLOCKSOURCE_REMOVE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_CLOCKSOURCE_INFO_ACK: {
                    out.add(new API_MESSAGE_S2C_CLOCKSOURCE_INFO_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_CLOCKSOURCE_REMOVE_ACK: {
                    out.add(new API_MESSAGE_S2C_CLOCKSOURCE_REMOVE_ACK(bb));
                    break;
                }

                // 区域
                case APIMessageType.S2C_MSG_TYPE_AREA_LIST: {
                    out.add(new API_MESSAGE_S2C_AREA_LIST(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_AREA_INFO: {
                    out.add(new API_MESSAGE_S2C_AREA_INFO(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_AREA_REMOVE: {
                    out.add(new API_MESSAGE_S2C_AREA_REMOVE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_AREA_INFO_ACK: {
                    out.add(new API_MESSAGE_S2C_AREA_INFO_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_AREA_REMOVE_ACK: {
                    out.add(new API_MESSAGE_S2C_AREA_REMOVE_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_AREA_POLYGON: {
                    out.add(new API_MESSAGE_AREA_POLYGON(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_AREA_DATUM_MARKS: {
                    out.add(new API_MESSAGE_AREA_DATUM_MARKS(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_AREA_SPECIFY_ANCHORS: {
                    out.add(new API_MESSAGE_AREA_SPECIFY_ANCHORS(bb));
                    break;
                }

                // 标签类型
                case APIMessageType.S2C_MSG_TYPE_TAGTYPE_LIST: {
                    out.add(new API_MESSAGE_S2C_TAGTYPE_LIST(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAGTYPE_INFO: {
                    out.add(new API_MESSAGE_S2C_TAGTYPE_INFO(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAGTYPE_REMOVE: {
                    out.add(new API_MESSAGE_S2C_TAGTYPE_REMOVE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAGTYPE_INFO_ACK: {
                    out.add(new API_MESSAGE_S2C_TAGTYPE_INFO_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAGTYPE_REMOVE_ACK: {
                    out.add(new API_MESSAGE_S2C_TAGTYPE_REMOVE_ACK(bb));
                    break;
                }

                // 标签
                case APIMessageType.S2C_MSG_TYPE_TAG_LIST: {
                    out.add(new API_MESSAGE_S2C_TAG_LIST(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAG_INFO: {
                    out.add(new API_MESSAGE_S2C_TAG_INFO(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAG_REMOVE: {
                    out.add(new API_MESSAGE_S2C_TAG_REMOVE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAG_INFO_ACK: {
                    out.add(new API_MESSAGE_S2C_TAG_INFO_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAG_REMOVE_ACK: {
                    out.add(new API_MESSAGE_S2C_TAG_REMOVE_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_TAG_CUSTOM_PARAM: {
                    API_MESSAGE_S2C_TAG_CUSTOM_PARAM m2 = new API_MESSAGE_S2C_TAG_CUSTOM_PARAM(bb);
                    // Same bound, resize and rebind order as the RTLE parameter cases.
                    int paramSize = checkStringSize(m2.stringSize.get(), len);
                    m2.stringdata = m2.new UTF8String(paramSize - 1);
                    m2.setByteBuffer(bb, 0);
                    out.add(m2);
                    break;
                }

                // 底图
                case APIMessageType.S2C_MSG_TYPE_BASEMAP_LIST: {
                    out.add(new API_MESSAGE_S2C_BASEMAP_LIST(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_BASEMAP_INFO: {
                    out.add(new API_MESSAGE_S2C_BASEMAP_INFO(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_BASEMAP_REMOVE: {
                    out.add(new API_MESSAGE_S2C_BASEMAP_REMOVE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_BASEMAP_INFO_ACK: {
                    out.add(new API_MESSAGE_S2C_BASEMAP_INFO_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_BASEMAP_REMOVE_ACK: {
                    out.add(new API_MESSAGE_S2C_BASEMAP_REMOVE_ACK(bb));
                    break;
                }

                // 楼层
                case APIMessageType.S2C_MSG_TYPE_FLOOR_LIST: {
                    out.add(new API_MESSAGE_S2C_FLOOR_LIST(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_FLOOR_INFO: {
                    out.add(new API_MESSAGE_S2C_FLOOR_INFO(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_FLOOR_REMOVE: {
                    out.add(new API_MESSAGE_S2C_FLOOR_REMOVE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_FLOOR_INFO_ACK: {
                    out.add(new API_MESSAGE_S2C_FLOOR_INFO_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_FLOOR_REMOVE_ACK: {
                    out.add(new API_MESSAGE_S2C_FLOOR_REMOVE_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_FLOOR_AREAS: {
                    out.add(new API_MESSAGE_S2C_FLOOR_AREAS(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_FLOOR_BASEMAPS: {
                    out.add(new API_MESSAGE_S2C_FLOOR_BASEMAPS(bb));
                    break;
                }

                // 围栏
                case APIMessageType.S2C_MSG_TYPE_GUARD_AREA_LIST: {
                    out.add(new API_MESSAGE_S2C_GUARD_AREA_LIST(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_GUARD_AREA_INFO: {
                    out.add(new API_MESSAGE_S2C_GUARD_AREA_INFO(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_GUARD_AREA_REMOVE: {
                    out.add(new API_MESSAGE_S2C_GUARD_AREA_REMOVE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_GUARD_AREA_INFO_ACK: {
                    out.add(new API_MESSAGE_S2C_GUARD_AREA_INFO_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_GUARD_AREA_REMOVE_ACK: {
                    out.add(new API_MESSAGE_S2C_GUARD_AREA_REMOVE_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_GUARD_AREA_POLYGON: {
                    out.add(new API_MESSAGE_S2C_GUARD_AREA_POLYGON(bb));
                    break;
                }

                // 用户
                case APIMessageType.S2C_MSG_TYPE_USER_LIST: {
                    out.add(new API_MESSAGE_S2C_USER_LIST(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_USER_INFO: {
                    // User info is set to bb at offset 0 a second time after construction, with no
                    // string member replaced first.
                    API_MESSAGE_S2C_USER_INFO m2 = new API_MESSAGE_S2C_USER_INFO(bb);
                    m2.setByteBuffer(bb, 0);
                    out.add(m2);
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_USER_REMOVE: {
                    out.add(new API_MESSAGE_S2C_USER_REMOVE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_USER_INFO_ACK: {
                    out.add(new API_MESSAGE_S2C_USER_INFO_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_USER_REMOVE_ACK: {
                    out.add(new API_MESSAGE_S2C_USER_REMOVE_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_USER_CUSTOM_PARAM: {
                    API_MESSAGE_S2C_USER_CUSTOM_PARAM m2 = new API_MESSAGE_S2C_USER_CUSTOM_PARAM(bb);
                    // Here the fields are named paramSize and paramString, but the order is the
                    // same: bound, size to paramSize - 1, then rebind bb.
                    int paramSize = checkStringSize(m2.paramSize.get(), len);
                    m2.paramString = m2.new UTF8String(paramSize - 1);
                    m2.setByteBuffer(bb, 0);
                    out.add(m2);
                    break;
                }

                // 用户文件
                case APIMessageType.S2C_MSG_TYPE_USERFILE_LIST: {
                    // This type prints a timestamped trace line as it is decoded.
                    System.out.println(Misc.theTimeStr() + " decode S2C_MSG_TYPE_USERFILE_LIST");
                    out.add(new API_MESSAGE_S2C_USERFILE_LIST(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_USERFILE_INFO: {
                    out.add(new API_MESSAGE_S2C_USERFILE_INFO(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_USERFILE_REMOVE: {
                    out.add(new API_MESSAGE_S2C_USERFILE_REMOVE(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_USERFILE_INFO_ACK: {
                    out.add(new API_MESSAGE_S2C_USERFILE_INFO_ACK(bb));
                    break;
                }
                case APIMessageType.S2C_MSG_TYPE_USERFILE_REMOVE_ACK: {
                    out.add(new API_MESSAGE_S2C_USERFILE_REMOVE_ACK(bb));
                    break;
                }

                default: {
                    // The frame is still consumed and its buffer released, so an unknown type
                    // skips just this frame.
                    System.out.println("接收到不认识的包, msg_type=" + msg_type);
                }
            }
        } catch (Exception ex) {
            // Any exception from a message constructor or from checkStringSize ends up here. It is
            // printed, nothing is added to out for this frame, and since the bytes were already
            // read, decoding carries on with the next frame.
            ex.printStackTrace();
        } finally {
            buf.release();
        }
    }

    /**
     * 字符串长度必须在包的范围之内
     */
    private static int checkStringSize(int paramSize, int packetLen) {
        // The lower bound 1 keeps paramSize - 1 at zero or more for the string length. The upper
        // bound is the full frame length, because decode passes len after adding the 6 header
        // bytes. Example: a size of 0, or a size of 50 in a 40-byte frame, both throw.
        if (paramSize < 1 || paramSize > packetLen) {
            throw new IllegalArgumentException("stringSize err, stringSize=" + paramSize + " packetLen=" + packetLen);
        }
        return paramSize;
    }

}
