/*
 * Acknowledges a floor removal, reusing the common acknowledgement layout with the floor-removal
 * acknowledgement type or over a received buffer.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_FLOOR_REMOVE_ACK  extends API_MESSAGE_S2C_COMMON_ACK{
    public API_MESSAGE_S2C_FLOOR_REMOVE_ACK(String id) {
		super(id, APIMessageType.S2C_MSG_TYPE_FLOOR_REMOVE_ACK);
	}
    public API_MESSAGE_S2C_FLOOR_REMOVE_ACK(ByteBuffer bb) {
    	super(bb);
    }
}
