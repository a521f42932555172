/*
 * Client-to-server request to remove a user, identified only by its name, a UTF8String sized 66.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_USER_REMOVE extends APIStructExt {
	public Unsigned16 pack_sign      = new Unsigned16();
	public Unsigned32 pack_size      = new Unsigned32();
	public Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16     = new Unsigned16();
	public UTF8String name           = new UTF8String(66);

	public API_MESSAGE_C2S_USER_REMOVE() {
	}
	
	public API_MESSAGE_C2S_USER_REMOVE(ByteBuffer bb)
	{
		this.setByteBuffer(bb, 0);
	}
}
