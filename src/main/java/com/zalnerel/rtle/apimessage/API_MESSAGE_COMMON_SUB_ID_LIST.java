/*
 * Message holding one parent id and a list of sub-ids. After the shared header it carries the id,
 * a 16-bit count, and then count EUI64 ids. The buffer constructor reads the count first and then
 * sizes the list from it.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_COMMON_SUB_ID_LIST extends APIStructExt {
	public Unsigned16 pack_sign      = new Unsigned16();
	public Unsigned32 pack_size      = new Unsigned32();
	public Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16     = new Unsigned16();
	public EUI64_M    id             = new EUI64_M();
	public Unsigned16 count = new Unsigned16();
	public EUI64_M[] ids;
	
	public API_MESSAGE_COMMON_SUB_ID_LIST() {
	}
	
	public API_MESSAGE_COMMON_SUB_ID_LIST(ByteBuffer bb)
	{
		this.setByteBuffer(bb,0);
		// The count comes from the first binding, so the list length follows the message; 0 gives
		// an empty array. The buffer is then bound again, after array() has added the list.
		ids = this.array(new EUI64_M[this.count.get()]);
		this.setByteBuffer(bb,0);
	}
}
