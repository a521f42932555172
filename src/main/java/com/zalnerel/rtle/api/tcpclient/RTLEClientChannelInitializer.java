/*
 * Builds each new client channel's pipeline from four handlers: idle detection, packet decoding,
 * packet encoding and the business handler.
 */
package com.zalnerel.rtle.api.tcpclient;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * 客户端的 pipeline: 空闲检测, 分包解码, 编码, 业务处理
 */
public class RTLEClientChannelInitializer extends ChannelInitializer<SocketChannel> {

    /** 多久没有收到 RTLE 的数据就产生空闲事件, 让发送循环继续发送下一个请求 (秒) */
    static final int READER_IDLE_SECONDS = 1;

    @Override
    protected void initChannel(SocketChannel ch) {
        // Order matters. Inbound bytes pass the idle check and the decoder before reaching
        // RTLEClientHandler, and outbound messages from the handler pass the encoder. With a
        // reader timeout only, writer and all-idle values of 0 turn those checks off.
        ch.pipeline().addLast(
                new IdleStateHandler(READER_IDLE_SECONDS, 0, 0),
                new RTLEClientPacketDecoder(),
                new RTLEClientPacketEncoder(),
                new RTLEClientHandler());
    }
}
