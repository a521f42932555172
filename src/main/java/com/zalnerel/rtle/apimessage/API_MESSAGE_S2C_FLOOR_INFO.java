/*
 * Maps a fixed-size floor description onto a received buffer: header, identifier, a name, a
 * boolean and a comments string.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_FLOOR_INFO extends APIStructExt {
	public Unsigned16				pack_sign		= new Unsigned16();
	public Unsigned32				pack_size		= new Unsigned32();
	public Unsigned8				pack_sum		= new Unsigned8();
	public Unsigned16				msg_type16		= new Unsigned16();
	public EUI64_M					id				= new EUI64_M();
    public UTF8String				name			= new UTF8String(64 + 2);
    public Bool						ground			= new Bool();
    public UTF8String				comments		= new UTF8String(255);

    /**
     * Attaches at offset 0; unlike the list records, no field has to be read before the layout is
     * complete.
     */
    public API_MESSAGE_S2C_FLOOR_INFO(ByteBuffer bb) {
    	this.setByteBuffer(bb, 0);
    }
    
    public API_MESSAGE_S2C_FLOOR_INFO(){
    	
    }
}
