/*
 * Reads only the sign, size, sum and type header that every other message class here begins with,
 * so msg_type16 is available before the full layout is chosen.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_SERVER_TO_CLIENT_Least extends APIStructExt {
	public Unsigned16 pack_sign = new Unsigned16();
	public Unsigned32 pack_size = new Unsigned32();
	public Unsigned8 pack_sum = new Unsigned8();
	
	public Unsigned16 msg_type16 = new Unsigned16();
	
	public API_MESSAGE_SERVER_TO_CLIENT_Least(ByteBuffer bb) {
        this.setByteBuffer(bb, 0);
	}
}
