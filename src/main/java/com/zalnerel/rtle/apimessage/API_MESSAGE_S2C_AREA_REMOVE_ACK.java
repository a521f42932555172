/*
 * Acknowledges an area removal: the String constructor tags the id with the area-remove-ack type,
 * and the ByteBuffer constructor parses a received one.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_AREA_REMOVE_ACK extends API_MESSAGE_S2C_COMMON_ACK {

    public API_MESSAGE_S2C_AREA_REMOVE_ACK(String id) {
        super(id, APIMessageType.S2C_MSG_TYPE_AREA_REMOVE_ACK);
    }
    public API_MESSAGE_S2C_AREA_REMOVE_ACK(ByteBuffer bb) {
        super(bb);
    }
}
