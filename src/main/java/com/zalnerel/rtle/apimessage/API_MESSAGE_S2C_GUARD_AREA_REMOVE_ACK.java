/*
 * Acknowledges a guard area removal through the common acknowledgement layout and its
 * guard-area-removal type, or wraps received acknowledgement bytes.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_GUARD_AREA_REMOVE_ACK  extends API_MESSAGE_S2C_COMMON_ACK{
    public API_MESSAGE_S2C_GUARD_AREA_REMOVE_ACK(String id) {
		super(id, APIMessageType.S2C_MSG_TYPE_GUARD_AREA_REMOVE_ACK);
	}
    public API_MESSAGE_S2C_GUARD_AREA_REMOVE_ACK(ByteBuffer bb) {
    	super(bb);
    }
}
