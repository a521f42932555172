/*
 * Server-to-client reply to an action: the shared header followed by a single unsigned result code
 * byte. Use the buffer constructor to read a received reply.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_ACTION_RESULT extends APIStructExt {
	public Unsigned16 pack_sign      = new Unsigned16();
	public Unsigned32 pack_size      = new Unsigned32();
	public Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16     = new Unsigned16();
	public Unsigned8  code           = new Unsigned8();
	
	public API_MESSAGE_S2C_ACTION_RESULT() {
	}
	
	public API_MESSAGE_S2C_ACTION_RESULT(ByteBuffer bb)
	{
		this.setByteBuffer(bb, 0);
	}
}
