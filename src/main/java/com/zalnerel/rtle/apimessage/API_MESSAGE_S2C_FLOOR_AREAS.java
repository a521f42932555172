/*
 * Reads a floor's variable-length area list from a received buffer: header, identifier, a 16-bit
 * count, then that many identifiers.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_FLOOR_AREAS extends APIStructExt{
	public Unsigned16			pack_sign		= new Unsigned16();
	public Unsigned32			pack_size		= new Unsigned32();
	public Unsigned8			pack_sum		= new Unsigned8();
	public Unsigned16			msg_type16		= new Unsigned16();
	public EUI64_M				id				= new EUI64_M();
	public Unsigned16			areaCount		= new Unsigned16();
	public EUI64_M[] 			areaIds;	
	
	public API_MESSAGE_S2C_FLOOR_AREAS(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
		// Must follow setByteBuffer so that areaCount holds the received value; a count of 3 maps
		// three identifiers, and 0 gives an empty array.
		areaIds = this.array(new EUI64_M[areaCount.get()]);
	}
	
	public API_MESSAGE_S2C_FLOOR_AREAS(){

	}
}
