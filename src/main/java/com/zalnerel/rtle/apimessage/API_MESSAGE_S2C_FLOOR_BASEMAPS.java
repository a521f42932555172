/*
 * Reads a floor's basemap identifier list from a received buffer, sized by the 16-bit count that
 * comes before it.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_FLOOR_BASEMAPS extends APIStructExt{
	public Unsigned16			pack_sign		= new Unsigned16();
	public Unsigned32			pack_size		= new Unsigned32();
	public Unsigned8			pack_sum		= new Unsigned8();
	public Unsigned16			msg_type16		= new Unsigned16();
	public EUI64_M				id				= new EUI64_M();
	public Unsigned16			basemapCount	= new Unsigned16();
	public EUI64_M[] 			basemapIds;	
	
	public API_MESSAGE_S2C_FLOOR_BASEMAPS(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
		// Sized from basemapCount only after the buffer is attached.
		basemapIds = this.array(new EUI64_M[basemapCount.get()]);
	}
	
	/**
	 * Leaves basemapIds null, since no count is read here.
	 */
	public API_MESSAGE_S2C_FLOOR_BASEMAPS(){

	}
}
