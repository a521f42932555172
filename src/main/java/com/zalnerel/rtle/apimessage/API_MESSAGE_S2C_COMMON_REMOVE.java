/*
 * Holds a removal record laid out like the acknowledgement record: header, 16-bit message type and
 * identifier. It is either filled and checksummed from a string id or mapped onto a received
 * buffer.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_COMMON_REMOVE extends APIStructExt {
	public Unsigned16				pack_sign		= new Unsigned16();
	public Unsigned32				pack_size		= new Unsigned32();
	public Unsigned8				pack_sum		= new Unsigned8();
	public Unsigned16				msg_type16		= new Unsigned16();
	public EUI64_M					id				= new EUI64_M();

	public API_MESSAGE_S2C_COMMON_REMOVE(String id, short message_type) {
		this.pack_sign.set(0xAA55);
	    this.pack_size.set(this.size());
	    msg_type16.set(message_type);
	    this.id.set(id);
	    this.pack_sum.set(this.calcSum());
	    // Rewinds to position 0 so that a caller reading the buffer starts at its first byte.
	    this.getByteBuffer().position(0);
	}
	
	public API_MESSAGE_S2C_COMMON_REMOVE(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
	}
}
