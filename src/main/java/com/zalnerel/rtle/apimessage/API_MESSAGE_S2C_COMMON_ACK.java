/*
 * Builds or reads an acknowledgement record holding a header, a 16-bit message type and an
 * identifier. The string constructor fills and checksums it for sending, and the buffer
 * constructor views received bytes.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_COMMON_ACK extends APIStructExt {
	public Unsigned16				pack_sign		= new Unsigned16();
	public Unsigned32				pack_size		= new Unsigned32();
	public Unsigned8				pack_sum		= new Unsigned8();
	public Unsigned16				msg_type16		= new Unsigned16();
	public EUI64_M					id				= new EUI64_M();

	public API_MESSAGE_S2C_COMMON_ACK(String id, short message_type) {
		this.pack_sign.set(0xAA55);
	    this.pack_size.set(this.size());
	    msg_type16.set(message_type);
	    this.id.set(id);
	    // Set after every other field so that calcSum sees them all filled.
	    this.pack_sum.set(this.calcSum());
	    this.getByteBuffer().position(0);
	}
	
	public API_MESSAGE_S2C_COMMON_ACK(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
	}
}
