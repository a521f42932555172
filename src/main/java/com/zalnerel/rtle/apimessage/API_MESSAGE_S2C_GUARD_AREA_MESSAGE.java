/*
 * Maps a short guard area notification onto a received buffer: header, identifier and a one-byte
 * message kind, with no variable part.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_GUARD_AREA_MESSAGE extends APIStructExt{
	public Unsigned16				pack_sign		= new Unsigned16();
	public Unsigned32				pack_size		= new Unsigned32();
	public Unsigned8				pack_sum		= new Unsigned8();
	public Unsigned16				msg_type16		= new Unsigned16();
	public EUI64_M					id				= new EUI64_M();
	/**
	 * A single unsigned byte, so its value lies from 0 to 255.
	 */
	public Unsigned8				guardAreaMessageType	= new Unsigned8();
	
	public API_MESSAGE_S2C_GUARD_AREA_MESSAGE(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
	}
	
	public API_MESSAGE_S2C_GUARD_AREA_MESSAGE(){

	}
}
