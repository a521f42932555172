/*
 * Message with the common header, followed by an EUI64_M id, a 16-bit stringSize and a string; it
 * is either built empty or read from a buffer at offset 0.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_STRING extends APIStructExt {
	
	public Unsigned16 pack_sign = new Unsigned16();
	public Unsigned32 pack_size = new Unsigned32();
	public Unsigned8  pack_sum = new Unsigned8();
	
	public Unsigned16 msg_type16 = new Unsigned16();
	
	public EUI64_M id = new EUI64_M();
	
	public Unsigned16 stringSize = new Unsigned16();
	public UTF8String stringdata;
	
	public API_MESSAGE_STRING() { 
		
	}
	
	public API_MESSAGE_STRING(ByteBuffer bb) {
        this.setByteBuffer(bb, 0);
	}
}
