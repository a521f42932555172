/*
 * Builds a header-only alive message ready to send, with the sign, type, size and checksum all
 * filled in by the constructor.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

public class API_MESSAGE_C2S_ALIVE extends APIStructExt {
	Unsigned16   		    pack_sign = new Unsigned16();
	Unsigned32  		    pack_size = new Unsigned32();
	Unsigned8    		    pack_sum = new Unsigned8();
	Unsigned16      	  	msg_type16= new Unsigned16();				//C2S ALIVE
	
	public API_MESSAGE_C2S_ALIVE(){
		super();
		pack_sign.set(0xAA55);
		msg_type16.set(APIMessageType.NET_MSG_TYPE_ALIVE);
		// Size is set before calcSum runs, so a checksum over pack_size sees its final value.
		pack_size.set(this.size());  
		pack_sum.set(this.calcSum());
	}
}
