/*
 * Writes outgoing client messages to the channel. A keep-alive message or any APIStructExt first
 * has calcSum called, then its ByteBuffer is rewound to position 0 and the bytes from there to the
 * limit are written to out. Any other object is logged and not sent.
 */
package com.zalnerel.rtle.api.tcpclient;

import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_ALIVE;
import com.zalnerel.rtle.comm.APIStructExt;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class RTLEClientPacketEncoder extends MessageToByteEncoder {

    /**
     * 将业务层要发送给 RTLE 的对象, 编码为 ByteBuf
     */
    @Override
    public void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        if (msg instanceof API_MESSAGE_C2S_ALIVE) {
            API_MESSAGE_C2S_ALIVE nmsg = (API_MESSAGE_C2S_ALIVE) msg;
            nmsg.calcSum();
            nmsg.getByteBuffer().position(0);

            out.writeBytes(nmsg.getByteBuffer());
        } else if (msg instanceof APIStructExt) {
            APIStructExt nmsg = (APIStructExt) msg;
            nmsg.calcSum();
            nmsg.getByteBuffer().position(0);

            out.writeBytes(nmsg.getByteBuffer());
            // Only this branch flushes the context here; the keep-alive branch does not.
            ctx.flush();
        } else {
            System.out.println("API Client 要发送对象给 RTLE, 但是这个对象在 encode 中未处理, 所以对象未发送. 类名称=" + msg.getClass().getName());
        }
    }
}
