/*
 * Runs a Netty TCP client thread that keeps reconnecting to the RTLE server and sends queued
 * APIStructExt commands one at a time. A static deque shared by the whole process holds outgoing
 * commands, reached through the synchronized static helpers. The send loop writes only while the
 * static Responsed flag is set, and it clears the flag before each poll, so one command goes out
 * each time the flag is raised. RTLEAPI's online flag mirrors whether a connection is up.
 */
package com.zalnerel.rtle.api.tcpclient;

import com.zalnerel.rtle.api.RTLEAPI;
import com.zalnerel.rtle.comm.APIStructExt;
import com.zalnerel.rtle.utils.Misc;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.concurrent.LinkedBlockingDeque;

public class RTLEClient extends Thread {

    /**
     * queueAddFirst puts a command ahead of everything pending, so it is the next one sent.
     */
    public static synchronized boolean  queueAddFirst(APIStructExt obj){return messageQueue.offerFirst(obj);};
    public static synchronized boolean queueAddLast(APIStructExt obj){return messageQueue.offerLast(obj);};
    public static synchronized APIStructExt queueGetFirst() { return messageQueue.pollFirst();};
    public static synchronized APIStructExt queueGetLast() { return messageQueue.pollLast();};
    public static synchronized void   queueClear() { messageQueue.clear();};
    public static synchronized int   queueSize() { return messageQueue.size();};


    static LinkedBlockingDeque<APIStructExt> messageQueue = new LinkedBlockingDeque<APIStructExt>();
    /**
     * volatile so the send loop sees a change made on another thread without locking.
     */
    static volatile boolean Responsed = false;
    static String[] anchorIds = null;
    static String[] csIds = null;
    static String[] areaIds = null;
    static String[] tagIds = null;
    /**
     * The port is fixed, and the IP is static, so constructing with an address changes the target
     * for every client in the process.
     */
    private static int rtlePort = 1201;

    private static String rtleIP = "127.0.0.1";
    public RTLEClient(String serverIP) {
        rtleIP = serverIP;
    }
    public RTLEClient() {
    }
    public void  run() {
        this.setName("RTLEClient");
        EventLoopGroup group = new NioEventLoopGroup();

        try {
            Bootstrap bs = new Bootstrap();
            bs.group(group)
                    .channel(NioSocketChannel.class)
                    .handler(new RTLEClientChannelInitializer());

            // Each pass connects, runs the send loop until the channel drops, waits for the close,
            // then retries.
            while(!this.isInterrupted()) {
                try {
                    ChannelFuture future = bs.connect(rtleIP, rtlePort);
                    // sync throws if the connect fails, which lands in the generic catch below.
                    future.sync();
                    Channel channel = future.channel();
                    RTLEAPI.getInstance().online = true;
                    while (!this.isInterrupted() &&  channel.isActive()) {
                        if (Responsed) {
                            Responsed = false;
                            // write the message on queue
                            APIStructExt obj = RTLEClient.queueGetFirst();
                            if (obj != null) {
                                channel.writeAndFlush(obj);
                                System.out.println(Misc.theTimeStr() + " MAIN LOOP: write queue cmd to RTLE, "+ obj.getClass().getName() + " 队列中还有="+queueSize());
                            }
                            else
                                Thread.sleep(1);
                        }
                        else {
                            // Sleeps 1 ms between flag checks so the loop does not spin.
                            Thread.sleep(1);
                        }
                    }
                    RTLEAPI.getInstance().online = false;
                    System.out.println("Channel is deactive, will reconnect RTLE");

                    future.channel().closeFuture().sync();

                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    // stop() interrupted a sleep or wait, which clears the flag the loop tests.
                    RTLEAPI.getInstance().online = false;
                    break;
                } catch (Exception e) {
                    RTLEAPI.getInstance().online = false;
                    // After an error the queue is emptied and the loop reconnects at once, because
                    // the one-second pause inside the try is skipped.
                    System.out.println(String.format("Error: %s", e.getMessage()));
                    RTLEClient.queueClear();    // discard queued command when exception below
                }
            }

        } finally {
            // Runs however the loop ends, releasing the event loop threads.
            group.shutdownGracefully();
        }
    }
}
