/*
 * Acknowledges anchor info: built from an id with the anchor-info-ack type, or parsed from a
 * received buffer.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_ANCHOR_INFO_ACK extends API_MESSAGE_S2C_COMMON_ACK {
    public API_MESSAGE_S2C_ANCHOR_INFO_ACK(String id) {
        super(id, APIMessageType.S2C_MSG_TYPE_ANCHOR_INFO_ACK);
    }
    public API_MESSAGE_S2C_ANCHOR_INFO_ACK(ByteBuffer bb) {
        super(bb);
    }
}
