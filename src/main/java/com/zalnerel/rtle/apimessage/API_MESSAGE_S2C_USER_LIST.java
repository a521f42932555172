/*
 * Server-to-client user list message: the common sign, size, sum and type header, then a 16-bit
 * count and that many fixed-length name strings decoded from a received buffer.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_USER_LIST 
extends APIStructExt {
	public Unsigned16			pack_sign = new Unsigned16(); //0xaa55
	public Unsigned32			pack_size = new Unsigned32();
	public Unsigned8			pack_sum = new Unsigned8();

	public Unsigned16			msg_type16 = new Unsigned16();
	
	public Unsigned16			count = new Unsigned16();
	public UTF8String[]						names;
	
	public API_MESSAGE_S2C_USER_LIST() {
		
	}
	
	public API_MESSAGE_S2C_USER_LIST(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
		
		// The buffer is attached first so that count holds the received value before the array is
		// sized; for example, count 3 yields three name strings of length 66.
		names = this.array(new UTF8String[count.get()], 66);
	}
}
