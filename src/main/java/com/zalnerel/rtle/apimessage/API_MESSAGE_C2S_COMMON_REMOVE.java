/*
 * Holds the shared remove message layout, a header plus one id. The anchor, area, basemap, clock
 * source and floor remove classes reuse it unchanged.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_COMMON_REMOVE extends APIStructExt {
	public Unsigned16   		pack_sign = new Unsigned16();
	public Unsigned32   		pack_size = new Unsigned32();
	public Unsigned8    		pack_sum  = new Unsigned8();
	public Unsigned16      		msg_type16= new Unsigned16();
	public EUI64_M				id 		  = new EUI64_M();	
	
	public API_MESSAGE_C2S_COMMON_REMOVE(){
		super();
	}
	
	public API_MESSAGE_C2S_COMMON_REMOVE(ByteBuffer bb){
		super();
		setByteBuffer(bb,0);
	}
}
