/*
 * Holds just the four header fields (sign, size, checksum, type), in the same order in which every
 * other message class here begins.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

public class API_MESSAGE_CLIENT_TO_SERVER_Least extends APIStructExt {
	public Unsigned16 pack_sign      = new Unsigned16();
	public Unsigned32 pack_size      = new Unsigned32();
	public Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16       = new Unsigned16();
}
