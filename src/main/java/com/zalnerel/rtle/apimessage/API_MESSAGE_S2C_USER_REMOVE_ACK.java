/*
 * Builds a user remove ack from a name by filling the header, type, name and checksum, or reads
 * one from a received buffer at offset 0.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_USER_REMOVE_ACK
extends APIStructExt {
	public Unsigned16 	pack_sign = new Unsigned16(); // 0xaa55
	public Unsigned32 	pack_size = new Unsigned32();
	public Unsigned8		pack_sum = new Unsigned8();

	public Unsigned16 	msg_type16 = new Unsigned16();
	
	public UTF8String		name = new UTF8String(66);
	
	public API_MESSAGE_S2C_USER_REMOVE_ACK(String name) {
		pack_sign.set(0xaa55);
		pack_size.set(size());

		msg_type16.set(APIMessageType.S2C_MSG_TYPE_USER_REMOVE_ACK);

		this.name.set(name);
		
		// The sum is set last, after every other field holds its final value.
		pack_sum.set(calcSum());
		
		// Rewinds the buffer so that reading starts at the first byte of the packet.
		getByteBuffer().position(0);
	}
	
	public API_MESSAGE_S2C_USER_REMOVE_ACK(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
	}
}
