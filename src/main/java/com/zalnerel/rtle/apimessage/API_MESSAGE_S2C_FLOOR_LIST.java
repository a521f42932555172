/*
 * Reads the list of floor identifiers from a received buffer; no per-record identifier comes
 * before the 16-bit count.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_FLOOR_LIST extends APIStructExt{

    public Unsigned16			pack_sign		= new Unsigned16();
    public Unsigned32			pack_size		= new Unsigned32();
    public Unsigned8			pack_sum		= new Unsigned8();
    public Unsigned16			msg_type16		= new Unsigned16();
    public Unsigned16			count			= new Unsigned16();
    public EUI64_M[] 			ids;
    
	public API_MESSAGE_S2C_FLOOR_LIST(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
		// count is read from the buffer first, so a value of 2 maps two identifiers.
		ids = this.array(new EUI64_M[count.get()]);
	}
	
	public API_MESSAGE_S2C_FLOOR_LIST(){

	}
}
