/*
 * Describes which anchors an area uses: a header, the area id, an anchor count and that many
 * anchor ids, all read from one ByteBuffer.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_AREA_SPECIFY_ANCHORS extends APIStructExt {
	public Unsigned16   		    pack_sign = new Unsigned16();
	public Unsigned32   		    pack_size = new Unsigned32();
	public Unsigned8    		    pack_sum  = new Unsigned8();
	public Unsigned16      		    msg_type16= new Unsigned16();
	public EUI64_M					id		  = new EUI64_M();
	public Unsigned16	 			count     = new Unsigned16();           //锚点个数
	public EUI64_M     				ids[];									//锚点id
	
	public API_MESSAGE_AREA_SPECIFY_ANCHORS(){
		super();
	}
	
	//读取并且重置指示器到0
	public API_MESSAGE_AREA_SPECIFY_ANCHORS(ByteBuffer bb){
		super();
		setByteBuffer(bb,0);
		ids = array(new EUI64_M[count.get()]); 
		// Binds the buffer again at offset 0, now that the ids array is part of the layout.
		setByteBuffer(bb,0);
	}
}
