/*
 * Acknowledges tag type information through the common acknowledgement layout with the
 * tag-type-info acknowledgement type, or wraps a received buffer.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_TAGTYPE_INFO_ACK  extends API_MESSAGE_S2C_COMMON_ACK{
    public API_MESSAGE_S2C_TAGTYPE_INFO_ACK(String id) {
		super(id, APIMessageType.S2C_MSG_TYPE_TAGTYPE_INFO_ACK);	
	}
    public API_MESSAGE_S2C_TAGTYPE_INFO_ACK(ByteBuffer bb) {
    	super(bb);
    }
}
