/*
 * Server-to-client user remove message: the common header followed by a single name string of
 * length 66, read from a received buffer at offset 0.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_USER_REMOVE
extends APIStructExt {
	public Unsigned16 		pack_sign = new Unsigned16(); // 0xaa55
	public Unsigned32			pack_size = new Unsigned32();
	public Unsigned8			pack_sum = new Unsigned8();

	public Unsigned16 		msg_type16 = new Unsigned16();
	
	public UTF8String			name = new UTF8String(66);
	
	public API_MESSAGE_S2C_USER_REMOVE() {
		
	}
	
	public API_MESSAGE_S2C_USER_REMOVE(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
	}
}
