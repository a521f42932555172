/*
 * Server-to-client keep-alive message made only of the header, and filled in completely by its
 * constructor, ready to send.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

public class API_MESSAGE_S2C_ALIVE extends APIStructExt {
	Unsigned16 pack_sign      = new Unsigned16();
	Unsigned32 pack_size      = new Unsigned32();
	Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16     = new Unsigned16();
	
	public API_MESSAGE_S2C_ALIVE() {
		pack_sign.set(0xAA55);
		msg_type16.set(APIMessageType.NET_MSG_TYPE_ALIVE);
		// pack_size is the whole struct's size. The checksum is computed last so that the sign,
		// type and size values it covers are already set.
		pack_size.set(this.size());
		pack_sum.set(this.calcSum());
	}
}
