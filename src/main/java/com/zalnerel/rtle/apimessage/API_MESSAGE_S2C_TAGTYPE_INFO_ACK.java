package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_TAGTYPE_INFO_ACK  extends API_MESSAGE_S2C_COMMON_ACK{
    public API_MESSAGE_S2C_TAGTYPE_INFO_ACK(String id) {
		// Tag type info acknowledgement, type 1044.
		super(id, (short) 1044);	
	}
    public API_MESSAGE_S2C_TAGTYPE_INFO_ACK(ByteBuffer bb) {
    	super(bb);
    }
}
