/*
 * Acknowledges floor information by passing the floor-info acknowledgement type to the common
 * acknowledgement layout, or wraps a received buffer with it.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_FLOOR_INFO_ACK  extends API_MESSAGE_S2C_COMMON_ACK{
    public API_MESSAGE_S2C_FLOOR_INFO_ACK(String id) {
		super(id, APIMessageType.S2C_MSG_TYPE_FLOOR_INFO_ACK);
	}
    public API_MESSAGE_S2C_FLOOR_INFO_ACK(ByteBuffer bb) {
    	super(bb);
    }
}
