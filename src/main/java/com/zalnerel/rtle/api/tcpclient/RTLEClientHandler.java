/*
 * Mirrors an RTLE server's configuration into local shared instances obtained through getInstance
 * (anchors, clock sources, areas, tag types, tags, basemaps, floors, guard areas, users, user
 * files), and forwards live tag and clock readings to the RTLE event monitor as events. On connect
 * it queues a login message. A result code of 0 queues one list request per collection. Each list
 * reply clears its collection and queues one info request per listed id, and each info reply fills
 * that entry back in. Later info, remove and acknowledgement messages keep the collections
 * current. Outgoing requests go through the static RTLEClient queue, and the shared
 * RTLEClient.Responsed flag is set on connect, after each message that completes its branch, and
 * on every user event.
 */
package com.zalnerel.rtle.api.tcpclient;

import com.zalnerel.rtle.api.Anchors;
import com.zalnerel.rtle.api.Areas;
import com.zalnerel.rtle.api.Basemaps;
import com.zalnerel.rtle.api.ClockSource;
import com.zalnerel.rtle.api.ClockSources;
import com.zalnerel.rtle.api.Floors;
import com.zalnerel.rtle.api.GuardAreas;
import com.zalnerel.rtle.api.RTLEAPI;
import com.zalnerel.rtle.api.TagTypes;
import com.zalnerel.rtle.api.Tags;
import com.zalnerel.rtle.api.UserFiles;
import com.zalnerel.rtle.api.Users;
import com.zalnerel.rtle.api.event.RTLSEvent_ClockSyncMessage;
import com.zalnerel.rtle.api.event.RTLSEvent_GuardAreaTrigger;
import com.zalnerel.rtle.api.event.RTLSEvent_TagDebugMessage;
import com.zalnerel.rtle.api.polo.ClockSyncMessage;
import com.zalnerel.rtle.apimessage.API_MESSAGE_AREA_DATUM_MARKS;
import com.zalnerel.rtle.apimessage.API_MESSAGE_AREA_POLYGON;
import com.zalnerel.rtle.apimessage.API_MESSAGE_AREA_SPECIFY_ANCHORS;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_ALIVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_CLIENT_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_ANCHOR_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_ANCHOR_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_AREA_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_AREA_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_BASEMAP_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_BASEMAP_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_CLOCKSOURCE_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_CLOCKSOURCE_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_FLOOR_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_FLOOR_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_GUARD_AREA_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_GUARD_AREA_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_RTLE_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_TAGTYPE_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_TAGTYPE_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_TAG_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_TAG_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_USERFILE_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_USERFILE_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_USER_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_USER_LIST;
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
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_CLOCKSOURCE_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_CLOCKSOURCE_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_CLOCKSOURCE_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_CLOCK_SYNC_MESSAGE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_COMMON_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_FLOOR_AREAS;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_FLOOR_BASEMAPS;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_FLOOR_INFO;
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
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAGTYPE_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAGTYPE_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAGTYPE_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_CUSTOM_PARAM;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_DEBUG_MESSAGE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_LOCATED;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_MESSAGE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_RANGE_MESSAGE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_TAG_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USERFILE_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_CUSTOM_PARAM;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_LIST;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_REMOVE_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_SERVER_TO_CLIENT_Least;
import com.zalnerel.rtle.comm.DatumMark;
import com.zalnerel.rtle.comm.Point2;
import com.zalnerel.rtle.comm.Polygon;
import com.zalnerel.rtle.event.RTLEEvent_TagLocated;
import com.zalnerel.rtle.event.RTLEEvent_TagMessage;
import com.zalnerel.rtle.event.RTLEEvent_TagRangeMessage;
import com.zalnerel.rtle.polo.TagDebugMessage;
import com.zalnerel.rtle.utils.IniFile;
import com.zalnerel.rtle.utils.Misc;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.ReferenceCountUtil;

import java.util.ArrayList;

/**
 * @description : 处理RTLE客户端消息
 *
 */
public class RTLEClientHandler extends ChannelInboundHandlerAdapter {

    /**
     * 连接建立后发送客户端信息进行登录
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        System.out.println("Connected to RTLE, remote address: "
                + ctx.channel().remoteAddress()
        );

        // Passes the activation on to later handlers in the pipeline before anything is queued, so
        // they see the new connection first.
        super.channelActive(ctx);

        //登录
        RTLEClient.queueClear();
        // The queue is cleared first so requests left from an earlier connection are not replayed
        // before the login. The client info must be the first message on a new connection. The
        // account comes from config.ini (ClientId, ClientPassword), by default rtleapi/rtleapi.
        RTLEClient.queueAddLast(new API_MESSAGE_C2S_CLIENT_INFO("RTLE API Client by Java Ver1.0",
                IniFile.config.getOrDefault("ClientId", "rtleapi"), IniFile.config.getOrDefault("ClientPassword", "rtleapi")));

        // Marks the link as responsive as soon as it connects, so the flag starts true on each new
        // connection before the server has sent anything back.
        RTLEClient.Responsed = true;

    }


    /**
     * Only logs the disconnect. Because super is not called, later handlers in the pipeline do not
     * receive this event, and nothing here clears the queue or the local collections.
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        System.out.println("Disconnected, remote address: " + ctx.channel().remoteAddress());
    }


    /**
     * Any exception raised while this handler runs lands here, including one thrown from a
     * channelRead branch. The stack trace is printed and the channel is closed, which in turn
     * fires channelInactive.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        System.out.println("[Connection] exceptionCaught " + ctx.channel().remoteAddress());
        cause.printStackTrace();
        System.out.println("[Connection] Close " + ctx.channel().remoteAddress());
        ctx.close();
    }

    /**
     * 发送心跳包
     */
    public void sendAliveMessage(ChannelHandlerContext ctx) {
        // Goes straight to the channel with writeAndFlush instead of through the RTLEClient queue,
        // so it is sent at once whatever is still waiting in the queue.
        ctx.writeAndFlush(new API_MESSAGE_C2S_ALIVE());
    }


    /**
     * 处理服务端返回的消息
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {

        // Branches are tried from top to bottom and the first instanceof match wins. A message
        // type must therefore come before any supertype of it that appears in this chain, or its
        // branch never runs. Messages that need no action still fall through to the Responsed
        // update and the release at the end.
        if (msg instanceof API_MESSAGE_S2C_ALIVE) {
            //不需要处理
        } else if (msg instanceof API_MESSAGE_SERVER_TO_CLIENT_Least) {
            //不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_ACTION_RESULT) {
            // Action results are read as the reply to the login queued in channelActive. Code 0
            // means accepted, and any other value is printed as the failure code. Every action
            // result with code 0 takes the success path.
            int code = ((API_MESSAGE_S2C_ACTION_RESULT) msg).code.get();
            if (code == 0) {
                System.out.println(Misc.theTimeStr() + " Login succeed.");

                // On success one list request is queued per mirrored collection, so the whole
                // state is rebuilt after each successful login. The clock source list is queued
                // before the area list, but nothing waits for clock source info before area info
                // is handled.
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_RTLE_INFO());
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_ANCHOR_LIST());
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_CLOCKSOURCE_LIST());
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_AREA_LIST());
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_TAGTYPE_LIST());
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_TAG_LIST());
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_BASEMAP_LIST());
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_FLOOR_LIST());
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_GUARD_AREA_LIST());
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_USER_LIST());
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_USERFILE_LIST());

            } else {
                // After a failed login nothing more is queued. This handler does not close the
                // connection, and the collections keep whatever they already held.
                System.out.println(Misc.theTimeStr() + " Login failed. code=" + code);

            }
        } else if (msg instanceof API_MESSAGE_S2C_RTLE_INFO) {
            API_MESSAGE_S2C_RTLE_INFO m = (API_MESSAGE_S2C_RTLE_INFO) msg;

            // Pushes all server-wide settings into RTLEAPI in one call: origin, filter choices,
            // monitor switches, online thresholds, vote triggers and debug switches. The argument
            // order must match the parameter list of updateByRTLE, because two parameters of the
            // same type can be swapped without a compile error.
            RTLEAPI.getInstance().updateByRTLE(
                    m.originX.get(),
                    m.originY.get(),
                    m.originZ.get(),
                    m.multilaterationAlgorithm.get(),
                    m.calcTriggerMode.get(),
                    m.calcTriggerDelayTime.get(),
                    m.calcAccuracy.get(),
                    m.useAverageFilter.get(),
                    m.useKalmanFilter.get(),
                    m.averageFilterSampleTimeLength.get(),
                    m.kalmanFilterLevel.get(),
                    m.apiMonitorTagLocated.get(),
                    m.apiMonitorTagRangeMessage.get(),
                    m.apiMonitorTagMessage.get(),
                    m.apiMonitorClockSyncMessage.get(),
                    m.deviceOnlineThreshold.get(),
                    m.tagOnlineThreshold.get(),
                    m.voteTriggerOnSeqDifferent.get(),
                    m.voteTriggerOnNewSeqCalculated.get(),
                    m.voteTriggerOnCalculatedDelayTime.get(),
                    m.showRangeMessageDebugInfo.get(),
                    m.showCSSyncMessageDebugInfo.get());

        } else if (msg instanceof API_MESSAGE_S2C_RTLE_CUSTOM_PARAM) {
            API_MESSAGE_S2C_RTLE_CUSTOM_PARAM m = (API_MESSAGE_S2C_RTLE_CUSTOM_PARAM) msg;
            // stringdata may be absent. In that case the custom parameters are reported as an
            // empty string rather than null.
            String paramString = "";
            if (m.stringdata != null) {
                paramString = m.stringdata.get();
            }
            RTLEAPI.getInstance().updateCustomParamByRTLE(paramString);
        } else if (msg instanceof API_MESSAGE_S2C_RTLE_DB_ANCHOR_PARAM) {
            API_MESSAGE_S2C_RTLE_DB_ANCHOR_PARAM m = (API_MESSAGE_S2C_RTLE_DB_ANCHOR_PARAM) msg;

            // The anchor list arrives as one comma-separated string of ids, so "A1,A2" becomes
            // [A1, A2]. A missing or empty string still gives a one-element list holding an empty
            // string, because String.split returns the whole input when there is no separator.
            // Trailing empty pieces are dropped, so "A1," gives just [A1].
            String debug_AnchorListString = "";
            if (m.stringdata != null) {
                debug_AnchorListString = m.stringdata.get();
            }

            ArrayList<String> debug_AnchorList = new ArrayList<String>();
            for (String id : debug_AnchorListString.split(",")) {
                debug_AnchorList.add(id);
            }//for id

            RTLEAPI.getInstance().updateDBAnchorListByRTLE(debug_AnchorList);


        } else if (msg instanceof API_MESSAGE_S2C_RTLE_DB_AREA_PARAM) {
            API_MESSAGE_S2C_RTLE_DB_AREA_PARAM m = (API_MESSAGE_S2C_RTLE_DB_AREA_PARAM) msg;

            // Uses the same comma splitting as the anchor list, with the same result of one empty
            // entry when the string is missing or empty.
            String debug_AreaListString = "";
            if (m.stringdata != null) {
                debug_AreaListString = m.stringdata.get();
            }

            ArrayList<String> debug_AreaList = new ArrayList<String>();
            for (String id : debug_AreaListString.split(",")) {
                debug_AreaList.add(id);
            }//for id

            RTLEAPI.getInstance().updateDBAreaListByRTLE(debug_AreaList);


        } else if (msg instanceof API_MESSAGE_S2C_RTLE_DB_CLOCKSOURCE_PARAM) {
            API_MESSAGE_S2C_RTLE_DB_CLOCKSOURCE_PARAM m = (API_MESSAGE_S2C_RTLE_DB_CLOCKSOURCE_PARAM) msg;

            // Uses the same comma splitting again, this time for clock source ids.
            String debug_ClockSourceListString = "";
            if (m.stringdata != null) {
                debug_ClockSourceListString = m.stringdata.get();
            }

            ArrayList<String> debug_ClockSourceList = new ArrayList<String>();
            for (String id : debug_ClockSourceListString.split(",")) {
                debug_ClockSourceList.add(id);
            }//for id

            RTLEAPI.getInstance().updateDBClockSourceListByRTLE(debug_ClockSourceList);

        } else if (msg instanceof API_MESSAGE_S2C_RTLE_DB_TAG_PARAM) {
            API_MESSAGE_S2C_RTLE_DB_TAG_PARAM m = (API_MESSAGE_S2C_RTLE_DB_TAG_PARAM) msg;

            // Uses the same comma splitting for tag ids. The resulting list, including a lone
            // empty entry, goes to RTLEAPI unchanged.
            String debug_TagListString = "";
            if (m.stringdata != null) {
                debug_TagListString = m.stringdata.get();
            }

            ArrayList<String> debug_TagList = new ArrayList<String>();
            for (String id : debug_TagListString.split(",")) {
                debug_TagList.add(id);
            }//for id

            RTLEAPI.getInstance().updateDBTagListByRTLE(debug_TagList);

        } else if (msg instanceof API_MESSAGE_S2C_ANCHOR_LIST) {
            API_MESSAGE_S2C_ANCHOR_LIST nm = (API_MESSAGE_S2C_ANCHOR_LIST) msg;
            // The collection is cleared before the info requests are queued. Until the last info
            // reply arrives, it holds only the anchors whose info has already come back. The loop
            // reads the first count entries of ids, so the array must hold at least that many.
            Anchors.getInstance().clear();
            for (int i = 0; i < nm.count.get(); i++) {
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_ANCHOR_INFO(nm.ids[i].get()));
            }
        } else if (msg instanceof API_MESSAGE_S2C_ANCHOR_INFO) {
            API_MESSAGE_S2C_ANCHOR_INFO m = (API_MESSAGE_S2C_ANCHOR_INFO) msg;
            // Each info reply answers one of the per-id requests queued above, and carries the
            // anchor's enable state, position, network identity and online state.
            Anchors.getInstance().updateAnchorByRTLE(m.enable.get(), m.serial_no.get(),
                    m.id.get(), m.name.get(), m.x.get(), m.y.get(), m.z.get(), m.comments.get(), m.ip.get(), m.mac.get(),
                    m.online.get());
        } else if (msg instanceof API_MESSAGE_S2C_ANCHOR_INFO_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_ANCHOR_REMOVE) {
            API_MESSAGE_S2C_ANCHOR_REMOVE m = (API_MESSAGE_S2C_ANCHOR_REMOVE) msg;
            // A server-side removal drops the anchor locally by id. The matching remove
            // acknowledgement just below needs no action.
            Anchors.getInstance().removeByRTLE(m.id.get());
        } else if (msg instanceof API_MESSAGE_S2C_ANCHOR_REMOVE_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_CLOCKSOURCE_LIST) {
            API_MESSAGE_S2C_CLOCKSOURCE_LIST nm = (API_MESSAGE_S2C_CLOCKSOURCE_LIST) msg;
            // Follows the same clear-then-fan-out pattern as anchors. Each listed clock source id
            // becomes its own info request.
            ClockSources.getInstance().clear();
            for (int i = 0; i < nm.count.get(); i++) {
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_CLOCKSOURCE_INFO(nm.ids[i].get()));
            }
        } else if (msg instanceof API_MESSAGE_S2C_CLOCKSOURCE_INFO) {
            API_MESSAGE_S2C_CLOCKSOURCE_INFO m = (API_MESSAGE_S2C_CLOCKSOURCE_INFO) msg;

            // Logs every clock source info with its id and name before storing it.
            System.out.println(Misc.theTimeStr() + " 收到 RTLE 发来的 API_MESSAGE_S2C_CLOCKSOURCE_INFO, id=" + m.id.get() +
                    " name=" + m.name.get());

            ClockSources.getInstance().updateClockSourceByRTLE(
                    m.serial_no.get(),
                    m.id.get(),
                    m.name.get(),
                    m.x.get(),
                    m.y.get(),
                    m.z.get(),
                    m.comments.get(),
                    m.ip.get(),
                    m.mac.get(),
                    m.online.get());
        } else if (msg instanceof API_MESSAGE_S2C_CLOCKSOURCE_REMOVE) {
            API_MESSAGE_S2C_CLOCKSOURCE_REMOVE m = (API_MESSAGE_S2C_CLOCKSOURCE_REMOVE) msg;
            ClockSources.getInstance().removeByRTLE(m.id.get());
        } else if (msg instanceof API_MESSAGE_S2C_CLOCKSOURCE_REMOVE_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_AREA_LIST) {
            API_MESSAGE_S2C_AREA_LIST nm = (API_MESSAGE_S2C_AREA_LIST) msg;
            Areas.getInstance().clear();
            for (int i = 0; i < nm.count.get(); i++) {
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_AREA_INFO(nm.ids[i].get()));
            }
        } else if (msg instanceof API_MESSAGE_S2C_AREA_INFO) {
            API_MESSAGE_S2C_AREA_INFO m = (API_MESSAGE_S2C_AREA_INFO) msg;

            // Areas refer to their clock source by id, and the id is resolved against ClockSources
            // as it stands at this moment. If that clock source's info has not arrived yet, or the
            // id is unknown, a message is printed and null is passed on as the area's clock
            // source.
            ClockSource cs = ClockSources.getInstance().get(m.clockSourceId.get());
            if (null == cs) {
                System.out.println("对不起，时钟为空(" + m.clockSourceId.get() + ")");
            }

            Areas.getInstance().updateAreaByRTLE(m.enable.get(), m.id.get(), m.name.get(), cs,
                    m.comments.get(), m.locationDimensionality.get(), m.locationTrigger.get(),
                    m.useAverageFilter.get(), m.useKalmanFilter.get(),
                    m.averageFilterSampleTimeLength.get(), m.kalmanFilterLevel.get(),
                    m.discardPointsOfOutOfArea.get(),
                    m.defaultZ.get());
        } else if (msg instanceof API_MESSAGE_AREA_POLYGON) {
            API_MESSAGE_AREA_POLYGON m = (API_MESSAGE_AREA_POLYGON) msg;

            // The array is sized from polygon_vertex_count and filled from the first that many
            // entries of polygon_vertexs. A count of 4 gives a four-vertex polygon, and a count of
            // 0 passes an empty vertex array straight to Polygon.
            Point2[] vertexes = new Point2[m.polygon_vertex_count.get()];
            for (int i = 0; i < vertexes.length; i++) {
                vertexes[i] = new Point2(m.polygon_vertexs[i].x.get(), m.polygon_vertexs[i].y.get());
            }

            Polygon polygon = new Polygon(vertexes);
            Areas.getInstance().updateAreaPolygonByRTLE(m.id.get(), polygon);

        } else if (msg instanceof API_MESSAGE_AREA_DATUM_MARKS) {
            API_MESSAGE_AREA_DATUM_MARKS m = (API_MESSAGE_AREA_DATUM_MARKS) msg;

            // Each datum mark is built from x, y, z followed by incorrectX, incorrectY,
            // incorrectZ, in the order the DatumMark constructor takes them. The array length is
            // datum_mark_count.
            DatumMark[] datumMarks = new DatumMark[m.datum_mark_count.get()];
            for (int i = 0; i < datumMarks.length; i++) {
                datumMarks[i] = new DatumMark(
                        m.datum_marks[i].x.get(), m.datum_marks[i].y.get(), m.datum_marks[i].z.get(),
                        m.datum_marks[i].incorrectX.get(), m.datum_marks[i].incorrectY.get(), m.datum_marks[i].incorrectZ.get()
                );
            }

            Areas.getInstance().updateAreaDatumMarksByRTLE(m.id.get(), datumMarks);
        } else if (msg instanceof API_MESSAGE_AREA_SPECIFY_ANCHORS) {
            API_MESSAGE_AREA_SPECIFY_ANCHORS m = (API_MESSAGE_AREA_SPECIFY_ANCHORS) msg;

            // Collects the ids of the anchors tied to this area. Only the first count entries of
            // ids are read, so a count of 0 passes an empty list.
            ArrayList<String> specifyAnchorsId = new ArrayList<String>();
            int specifyAnchorCount = m.count.get();
            for (int i = 0; i < specifyAnchorCount; i++) {
                specifyAnchorsId.add(m.ids[i].get());
            }

            Areas.getInstance().updateAreaSpecifyAnchorsByRTLE(m.id.get(), specifyAnchorsId);

        } else if (msg instanceof API_MESSAGE_S2C_AREA_REMOVE) {
            API_MESSAGE_S2C_AREA_REMOVE m = (API_MESSAGE_S2C_AREA_REMOVE) msg;
            // Drops the area locally by id when the server reports a removal.
            Areas.getInstance().removeByRTLE(m.id.get());
        } else if (msg instanceof API_MESSAGE_S2C_AREA_REMOVE_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_TAGTYPE_LIST) {
            API_MESSAGE_S2C_TAGTYPE_LIST nm = (API_MESSAGE_S2C_TAGTYPE_LIST) msg;
            // Tag types follow the same clear-then-fan-out pattern as the other lists.
            TagTypes.getInstance().clear();
            for (int i = 0; i < nm.count.get(); i++) {
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_TAGTYPE_INFO(nm.ids[i].get()));
            }
        } else if (msg instanceof API_MESSAGE_S2C_TAGTYPE_INFO) {
            API_MESSAGE_S2C_TAGTYPE_INFO m = (API_MESSAGE_S2C_TAGTYPE_INFO) msg;

            // Unlike the other info branches, this one calls updateTagType rather than a method
            // ending in ByRTLE. Only id, name, comments and the default icon are passed on.
            TagTypes.getInstance().updateTagType(
                    m.id.get(),
                    m.name.get(),
                    m.comments.get(),
                    m.defaultIcon.get()
            );
        } else if (msg instanceof API_MESSAGE_S2C_TAGTYPE_REMOVE) {
            API_MESSAGE_S2C_TAGTYPE_REMOVE m = (API_MESSAGE_S2C_TAGTYPE_REMOVE) msg;
            TagTypes.getInstance().removeByRTLE(m.id.get());
        } else if (msg instanceof API_MESSAGE_S2C_TAGTYPE_REMOVE_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_TAG_LIST) {
            API_MESSAGE_S2C_TAG_LIST nm = (API_MESSAGE_S2C_TAG_LIST) msg;
            // Tags are cleared and re-requested one id at a time in the same way.
            Tags.getInstance().clear();
            for (int i = 0; i < nm.count.get(); i++) {
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_TAG_INFO(nm.ids[i].get()));
            }
        } else if (msg instanceof API_MESSAGE_S2C_TAG_INFO) {
            API_MESSAGE_S2C_TAG_INFO m = (API_MESSAGE_S2C_TAG_INFO) msg;

            // The tag keeps only the id of its tag type and does not resolve it against TagTypes
            // here. A tag's info can therefore be stored before its type's info arrives.
            Tags.getInstance().updateTagByRTLE(
                    m.enable.get(),
                    m.id.get(),
                    m.name.get(),
                    m.tagTypeId.get(),
                    m.comments.get(),
                    m.icon.get(),
                    m.useTagTypeFilter.get(),
                    m.useAverageFilter.get(),
                    m.useKalmanFilter.get(),
                    m.averageFilterSampleTimeLength.get(),
                    m.kalmanFilterLevel.get()
            );
        } else if (msg instanceof API_MESSAGE_S2C_TAG_CUSTOM_PARAM) {
            API_MESSAGE_S2C_TAG_CUSTOM_PARAM m = (API_MESSAGE_S2C_TAG_CUSTOM_PARAM) msg;
            // A missing stringdata becomes an empty string, so the tag's custom parameters are
            // never set to null from this path.
            String paramString = "";
            if (m.stringdata != null) {
                paramString = m.stringdata.get();
            }
            Tags.getInstance().updateTagCustomParamByRTLE(m.id.get(),paramString);
        } else if (msg instanceof API_MESSAGE_S2C_TAG_REMOVE) {
            API_MESSAGE_S2C_TAG_REMOVE m = (API_MESSAGE_S2C_TAG_REMOVE) msg;
            Tags.getInstance().removeByRTLE(m.id.get());
        } else if (msg instanceof API_MESSAGE_S2C_TAG_REMOVE_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_BASEMAP_LIST) {
            API_MESSAGE_S2C_BASEMAP_LIST nm = (API_MESSAGE_S2C_BASEMAP_LIST) msg;
            // The basemap count is logged when the list arrives. Each id then gets its own info
            // request, as with the other lists.
            Basemaps.getInstance().clear();
            System.out.println(Misc.theTimeStr() + " 收到 RTLE 发来的 API_MESSAGE_S2C_BASEMAP_LIST, count=" + nm.count.get());
            for (int i = 0; i < nm.count.get(); i++) {
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_BASEMAP_INFO(nm.ids[i].get()));
            }
        } else if (msg instanceof API_MESSAGE_S2C_BASEMAP_INFO) {

            API_MESSAGE_S2C_BASEMAP_INFO m = (API_MESSAGE_S2C_BASEMAP_INFO) msg;

            // Logs each basemap info by name before it is stored.
            System.out.println(Misc.theTimeStr() + " 收到 RTLE 发来的 API_MESSAGE_S2C_BASEMAP_INFO, name=" + m.name.get());

            Basemaps.getInstance().updateBasemapByRTLE(
                    m.id.get(),
                    m.name.get(),
                    m.comments.get(),
                    m.basemapType.get(),
                    m.centerX.get(),
                    m.centerY.get(),
                    m.basemapBitmapFilename.get(),
                    m.scaleX.get(),
                    m.scaleY.get(),
                    m.opacity.get(),
                    m.rotate.get());
        } else if (msg instanceof API_MESSAGE_S2C_BASEMAP_REMOVE) {
            API_MESSAGE_S2C_BASEMAP_REMOVE m = (API_MESSAGE_S2C_BASEMAP_REMOVE) msg;
            Basemaps.getInstance().removeByRTLE(m.id.get());
        } else if (msg instanceof API_MESSAGE_S2C_BASEMAP_REMOVE_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_FLOOR_LIST) {
            API_MESSAGE_S2C_FLOOR_LIST nm = (API_MESSAGE_S2C_FLOOR_LIST) msg;
            // Floors are cleared and re-requested per id like the other collections.
            Floors.getInstance().clear();
            for (int i = 0; i < nm.count.get(); i++) {
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_FLOOR_INFO(nm.ids[i].get()));
            }
        } else if (msg instanceof API_MESSAGE_S2C_FLOOR_INFO) {
            API_MESSAGE_S2C_FLOOR_INFO m = (API_MESSAGE_S2C_FLOOR_INFO) msg;

            // Floor info carries only id, name, ground and comments. Its areas and basemaps arrive
            // in separate messages handled below.
            Floors.getInstance().updateFloorByRTLE(
                    m.id.get(),
                    m.name.get(),
                    m.ground.get(),
                    m.comments.get());
        } else if (msg instanceof API_MESSAGE_S2C_FLOOR_AREAS) {
            API_MESSAGE_S2C_FLOOR_AREAS m = (API_MESSAGE_S2C_FLOOR_AREAS) msg;

            // Area links for the floor come as a count plus an array of area ids, and only the
            // first areaCount ids are read. Only ids are passed on, so they are not checked
            // against Areas here.
            ArrayList<String> areaIds = new ArrayList<String>();
            for (int i = 0; i < m.areaCount.get(); i++) {
                areaIds.add(m.areaIds[i].get());
            }

            Floors.getInstance().updateFloorAreasByRTLE(m.id.get(), areaIds);

        } else if (msg instanceof API_MESSAGE_S2C_FLOOR_BASEMAPS) {
            API_MESSAGE_S2C_FLOOR_BASEMAPS m = (API_MESSAGE_S2C_FLOOR_BASEMAPS) msg;

            // Basemap links are gathered the same way, from the first basemapCount entries of
            // basemapIds.
            ArrayList<String> basemapIds = new ArrayList<String>();
            for (int i = 0; i < m.basemapCount.get(); i++) {
                basemapIds.add(m.basemapIds[i].get());
            }
            Floors.getInstance().updateFloorBasemapsByRTLE(m.id.get(), basemapIds);

        } else if (msg instanceof API_MESSAGE_S2C_FLOOR_REMOVE) {
            API_MESSAGE_S2C_FLOOR_REMOVE m = (API_MESSAGE_S2C_FLOOR_REMOVE) msg;
            Floors.getInstance().removeByRTLE(m.id.get());
        } else if (msg instanceof API_MESSAGE_S2C_FLOOR_REMOVE_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_GUARD_AREA_LIST) {
            API_MESSAGE_S2C_GUARD_AREA_LIST nm = (API_MESSAGE_S2C_GUARD_AREA_LIST) msg;
            // Guard areas are cleared and re-requested per id like the other collections.
            GuardAreas.getInstance().clear();
            for (int i = 0; i < nm.count.get(); i++) {
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_GUARD_AREA_INFO(nm.ids[i].get()));
            }
        } else if (msg instanceof API_MESSAGE_S2C_GUARD_AREA_INFO) {
            API_MESSAGE_S2C_GUARD_AREA_INFO m = (API_MESSAGE_S2C_GUARD_AREA_INFO) msg;

            // The guard area refers to its floor by floorId only. The id is passed as received and
            // not checked against Floors.
            GuardAreas.getInstance().updateGuardAreaByRTLE(
                    m.enable.get(),
                    m.id.get(),
                    m.name.get(),
                    m.floorId.get(),
                    m.comments.get(),
                    m.triggerMode.get()
            );
        } else if (msg instanceof API_MESSAGE_S2C_GUARD_AREA_POLYGON) {
            API_MESSAGE_S2C_GUARD_AREA_POLYGON m = (API_MESSAGE_S2C_GUARD_AREA_POLYGON) msg;

            // The vertex array is built exactly as in the area polygon branch, sized by
            // polygon_vertex_count.
            Point2[] vertexes = new Point2[m.polygon_vertex_count.get()];
            for (int i = 0; i < vertexes.length; i++) {
                vertexes[i] = new Point2(m.polygon_vertexs[i].x.get(), m.polygon_vertexs[i].y.get());
            }

            Polygon polygon = new Polygon(vertexes);
            GuardAreas.getInstance().updateGuardAreaPolygonByRTLE(m.id.get(), polygon);

        } else if (msg instanceof API_MESSAGE_S2C_GUARD_AREA_INFO_ACK) {
            // An info acknowledgement carries only the id. The full guard area is fetched again
            // with an info request, and the reply is applied by the info branch above.
            API_MESSAGE_S2C_GUARD_AREA_INFO_ACK m = (API_MESSAGE_S2C_GUARD_AREA_INFO_ACK) msg;
            RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_GUARD_AREA_INFO(m.id.get()));
        } else if (msg instanceof API_MESSAGE_S2C_GUARD_AREA_REMOVE) {
            API_MESSAGE_S2C_GUARD_AREA_REMOVE m = (API_MESSAGE_S2C_GUARD_AREA_REMOVE) msg;
            GuardAreas.getInstance().removeByRTLE(m.id.get());
        } else if (msg instanceof API_MESSAGE_S2C_GUARD_AREA_REMOVE_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_USER_LIST) {
            API_MESSAGE_S2C_USER_LIST nm = (API_MESSAGE_S2C_USER_LIST) msg;
            // Users are keyed by name rather than id: both the list entries and the info requests
            // use names.
            Users.getInstance().clear();
            for (int i = 0; i < nm.count.get(); i++) {
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_USER_INFO(nm.names[i].get()));
            }
        } else if (msg instanceof API_MESSAGE_S2C_USER_INFO) {
            API_MESSAGE_S2C_USER_INFO m = (API_MESSAGE_S2C_USER_INFO) msg;

            // role is cast to byte, which keeps only its low 8 bits. A value of 200, for example,
            // would be stored as -56.
            Users.getInstance().updateUserByRTLE(
                    m.enable.get(),
                    m.name.get(),
                    m.password.get(),
                    m.fullName.get(),
                    m.comments.get(),
                    (byte) m.role.get());
        } else if (msg instanceof API_MESSAGE_S2C_USER_CUSTOM_PARAM) {
            API_MESSAGE_S2C_USER_CUSTOM_PARAM m = (API_MESSAGE_S2C_USER_CUSTOM_PARAM) msg;

            // A missing paramString is replaced with an empty string, as in the other custom
            // parameter branches.
            String paramString = "";
            if (m.paramString != null) {
                paramString = m.paramString.get();
            }

            Users.getInstance().updateUserCustomParamByRTLE(m.name.get(),paramString);
        } else if (msg instanceof API_MESSAGE_S2C_USER_REMOVE) {
            API_MESSAGE_S2C_USER_REMOVE m = (API_MESSAGE_S2C_USER_REMOVE) msg;
            // Removes the user locally by name.
            Users.getInstance().removeByRTLE(m.name.get());
        } else if (msg instanceof API_MESSAGE_S2C_USER_REMOVE_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_USERFILE_LIST) {
            API_MESSAGE_S2C_USERFILE_LIST nm = (API_MESSAGE_S2C_USERFILE_LIST) msg;
            // User files are keyed by file name and re-requested one at a time after the
            // collection is cleared.
            UserFiles.getInstance().clear();
            for (int i = 0; i < nm.count.get(); i++) {
                RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_USERFILE_INFO(nm.fileNames[i].get()));
            }
        } else if (msg instanceof API_MESSAGE_S2C_USERFILE_INFO) {

            API_MESSAGE_S2C_USERFILE_INFO m = (API_MESSAGE_S2C_USERFILE_INFO) msg;

            // fileSize sets both the array length and the loop bound, so fileContent must hold at
            // least fileSize entries. The & 0xFF keeps the low 8 bits and the cast stores them as
            // a signed byte; 200 becomes -56 with the same bit pattern.
            byte[] bytes = new byte[(int) m.fileSize.get()];
            for (int i = 0; i < m.fileSize.get(); i++) {
                bytes[i] = (byte) (m.fileContent[i].get() & 0xFF);
            }

            // The size passed here equals the length of bytes, since both come from the same
            // fileSize value.
            UserFiles.getInstance().updateUserFileByRTLE(
                    m.fileName.get(),
                    (int) m.fileSize.get(),
                    bytes);

        } else if (msg instanceof API_MESSAGE_S2C_USERFILE_REMOVE) {
            API_MESSAGE_S2C_USERFILE_REMOVE m = (API_MESSAGE_S2C_USERFILE_REMOVE) msg;
            UserFiles.getInstance().removeByRTLE(m.fileName.get());
        } else if (msg instanceof API_MESSAGE_S2C_USERFILE_REMOVE_ACK) {
            // 不需要处理
        } else if (msg instanceof API_MESSAGE_S2C_CLOCK_SYNC_MESSAGE) {
            // Clock sync readings are not stored anywhere. They are copied field by field into a
            // ClockSyncMessage and handed to the event monitor.
            API_MESSAGE_S2C_CLOCK_SYNC_MESSAGE nm = (API_MESSAGE_S2C_CLOCK_SYNC_MESSAGE) msg;

            ClockSyncMessage csm = new ClockSyncMessage();

            csm.anchorId = nm.anchor_id.get();
            csm.seq32 = nm.seq32.get();
            csm.ppb = nm.ppb.get();
            csm.clockSourceId = nm.clock_source_id.get();
            csm.firstPathPowerLevel = nm.first_path_power_level.get();
            csm.receiveSignalPowerLevel = nm.receive_signal_power_level.get();
            csm.maxNoise = nm.max_noise.get();
            csm.stdNoise = nm.std_noise.get();
            csm.uwbModuleNo = nm.uwb_module_no.get();

            RTLEAPI.getInstance().getRTLSEventMonitor().eventNotify(
                    new RTLSEvent_ClockSyncMessage(csm)
            );

        } else if (msg instanceof API_MESSAGE_S2C_TAG_LOCATED) {

            final API_MESSAGE_S2C_TAG_LOCATED m = (API_MESSAGE_S2C_TAG_LOCATED) msg;

            // For a located tag the event is raised first and the Tags update follows. Code in
            // eventNotify that runs before it returns therefore sees the tag's previous position
            // in Tags.
            RTLEAPI.getInstance().getRTLSEventMonitor().eventNotify(
                    new RTLEEvent_TagLocated(m.id.get(), m.seq32.get(), m.areaId.get(),
                            m.x.get(), m.y.get(), m.z.get(), ((byte) m.switchStatus.get()),
                            m.batteryVoltage.get(), m.powerVoltage.get()
                    )
            );

            // Only the area, sequence number and position are stored on the tag. The switch status
            // and the voltages go into the event only.
            Tags.getInstance().updateTagLocate(
                    m.id.get(),
                    m.areaId.get(),
                    m.seq32.get(),
                    m.x.get(),
                    m.y.get(),
                    m.z.get()
            );

        } else if (msg instanceof API_MESSAGE_S2C_TAG_MESSAGE) {
            final API_MESSAGE_S2C_TAG_MESSAGE m = (API_MESSAGE_S2C_TAG_MESSAGE) msg;


            // The order here is the reverse of the located branch: Tags is updated first and the
            // event follows. switchStatus goes to Tags as read but is cast to byte for the event,
            // which keeps only its low 8 bits.
            Tags.getInstance().updateTagMessage(
                    m.tagId.get(),
                    m.seq32.get(),
                    m.switchStatus.get(),
                    m.powerVoltage.get(),
                    m.batteryVoltage.get(),
                    m.blinkInterval.get()
            );

            RTLEEvent_TagMessage tm = new RTLEEvent_TagMessage(
                    m.tagId.get(),
                    m.seq32.get(),
                    (byte) m.switchStatus.get(),
                    m.powerVoltage.get(),
                    m.batteryVoltage.get(),
                    m.blinkInterval.get());
            RTLEAPI.getInstance().getRTLSEventMonitor().eventNotify(tm);


        } else if (msg instanceof API_MESSAGE_S2C_TAG_RANGE_MESSAGE) {
            final API_MESSAGE_S2C_TAG_RANGE_MESSAGE m = (API_MESSAGE_S2C_TAG_RANGE_MESSAGE) msg;

            // Range messages are only forwarded as events, and none of their fields are stored in
            // Tags.
            RTLEEvent_TagRangeMessage tm = new RTLEEvent_TagRangeMessage(
                    m.tagId.get(),
                    m.seq32.get(),
                    (byte) m.switchStatus.get(),
                    m.powerVoltage.get(),
                    m.batteryVoltage.get(),
                    m.anchorId.get(),
                    m.clockSourceId.get(),
                    m.firstPathPowerLevel.get(),
                    m.receiveSignalPowerLevel.get()
            );

            RTLEAPI.getInstance().getRTLSEventMonitor().eventNotify(tm);

            // Range messages for this one tag id are also written out. Each becomes a line of tag
            // id, seq32, anchor id, clock source id and the anchor's name from Anchors, joined by
            // commas, and is passed to Misc.solveLog with the second argument as given.
            if ("0008DEFFFE000532".equals(m.tagId.get())) {
                String rmstr = m.tagId.get() + "," + m.seq32.get() + "," + m.anchorId.get() + "," + m.clockSourceId.get() + ","
                        + Anchors.getInstance().getAnchorName(m.anchorId.get());
                Misc.solveLog(rmstr, "ttt111");
            }


        } else if (msg instanceof API_MESSAGE_S2C_AREA_INFO_ACK) {
            API_MESSAGE_S2C_AREA_INFO_ACK m = (API_MESSAGE_S2C_AREA_INFO_ACK) msg;
            // An area info acknowledgement triggers a fresh info request for that id. The reply is
            // then applied by the area info branch.
            RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_AREA_INFO(m.id.get()));
        } else if (msg instanceof API_MESSAGE_S2C_AREA_REMOVE_ACK) {
            final API_MESSAGE_S2C_AREA_REMOVE_ACK m = (API_MESSAGE_S2C_AREA_REMOVE_ACK) msg;
            Areas.getInstance().remove(m.id.get());
        } else if (msg instanceof API_MESSAGE_S2C_TAG_DEBUG_MESSAGE) {
            final API_MESSAGE_S2C_TAG_DEBUG_MESSAGE m = (API_MESSAGE_S2C_TAG_DEBUG_MESSAGE) msg;
            // Copies seq32, tag id, the area receive data and calcDes into a TagDebugMessage.
            // calcDes goes through setClacDes. The message is forwarded as an event and not
            // stored.
            TagDebugMessage tdm = new TagDebugMessage();
            tdm.setSeq32(m.seq32.get());
            tdm.setTagid(m.tagid.get());
            tdm.setAreaReceiveData(m.areaReceiveData.get());
            tdm.setClacDes(m.calcDes.get());

            RTLEAPI.getInstance().getRTLSEventMonitor().eventNotify(new RTLSEvent_TagDebugMessage(tdm));

        } else if (msg instanceof API_MESSAGE_S2C_COMMON_REMOVE) {
            // A common remove is only logged, with its message type and id, and no collection is
            // changed. msg_type16 is concatenated directly, so its toString form is printed, while
            // id is unwrapped with get().
            System.out.println(Misc.theTimeStr() + " 收到 API_MESSAGE_S2C_COMMON_REMOVE, msg_type16=" +
                    ((API_MESSAGE_S2C_COMMON_REMOVE) msg).msg_type16 + " id=" +
                    ((API_MESSAGE_S2C_COMMON_REMOVE) msg).id.get());
        } else if (msg instanceof API_MESSAGE_S2C_BASEMAP_INFO_ACK) {
            API_MESSAGE_S2C_BASEMAP_INFO_ACK m = (API_MESSAGE_S2C_BASEMAP_INFO_ACK) msg;
            // A basemap info acknowledgement likewise re-requests the full basemap by id.
            RTLEClient.queueAddLast(new API_MESSAGE_C2S_GET_BASEMAP_INFO(m.id.get()));
        } else if (msg instanceof API_MESSAGE_S2C_GUARD_AREA_MESSAGE) {
            API_MESSAGE_S2C_GUARD_AREA_MESSAGE m = (API_MESSAGE_S2C_GUARD_AREA_MESSAGE) msg;
            // A guard area trigger becomes an event carrying the guard area id and the message
            // type cast to byte.
            RTLEAPI.getInstance().getRTLSEventMonitor().eventNotify(
                    new RTLSEvent_GuardAreaTrigger(m.id.get(), (byte) m.guardAreaMessageType.get())
            );
        } else {
            // Unknown message types are logged by class name and otherwise ignored. They still
            // reach the Responsed update and the release below.
            System.out.println(Misc.theTimeStr() + " 收到的数据包未处理, 数据包类名称:" + msg.getClass().getName());
        }


        // Every message that finishes its branch, handled or not, marks the link as responsive. A
        // branch that throws skips this step and the release that follows, and goes to
        // exceptionCaught instead. The message is not passed on with super.channelRead, so this
        // handler is the one that releases it.
        RTLEClient.Responsed = true;

        //内存管理
        ReferenceCountUtil.release(msg);
    }

    /**
     * Runs once after a batch of reads and flushes any writes that were made on this context
     * without a flush during that batch.
     */
    public void channelReadComplete(ChannelHandlerContext ctx) {
        ctx.flush();
    }

    /**
     * 空闲事件不做处理，其它事件交给父类
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Any user event, idle timeouts included, marks the link as responsive before its type is
        // checked.
        RTLEClient.Responsed = true;

        // Idle events stop here and are not passed down the pipeline. All other events go to the
        // next handler through super.
        if (evt instanceof IdleStateEvent) {
            // 不需要处理
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }
}
