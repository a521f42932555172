/*
 * Reads the list of guard area identifiers from a received buffer, sized by the 16-bit count after
 * the header.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_GUARD_AREA_LIST extends APIStructExt{

    public Unsigned16			pack_sign		= new Unsigned16();
    public Unsigned32			pack_size		= new Unsigned32();
    public Unsigned8			pack_sum		= new Unsigned8();
    public Unsigned16			msg_type16		= new Unsigned16();
    public Unsigned16			count			= new Unsigned16();
    public EUI64_M[] 			ids;
    
	public API_MESSAGE_S2C_GUARD_AREA_LIST(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
		ids = this.array(new EUI64_M[count.get()]);
	}
	
	/**
	 * Leaves ids null; only the buffer constructor builds the array.
	 */
	public API_MESSAGE_S2C_GUARD_AREA_LIST(){

	}
}
