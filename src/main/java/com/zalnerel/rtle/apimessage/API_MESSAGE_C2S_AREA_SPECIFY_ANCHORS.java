/*
 * Reads the anchors chosen for an area: a header, the area id, a count and that many anchor ids,
 * all from one ByteBuffer.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_AREA_SPECIFY_ANCHORS extends APIStructExt {
	public Unsigned16   		    pack_sign = new Unsigned16();
	public Unsigned32   		    pack_size = new Unsigned32();
	public Unsigned8    		    pack_sum  = new Unsigned8();
	public Unsigned16      		    msg_type16= new Unsigned16();
	public EUI64_M					id		  = new EUI64_M();
	public Unsigned16	 			specifyAnchorCount = new Unsigned16();           //锚点个数
	public EUI64_M     				specifyAnchorsId[];										//锚点id
	
	public API_MESSAGE_C2S_AREA_SPECIFY_ANCHORS(){
		super();
	}
	
	//读取并且重置指示器到0
	public API_MESSAGE_C2S_AREA_SPECIFY_ANCHORS(ByteBuffer bb){
		super();
		setByteBuffer(bb,0);
		// specifyAnchorCount is read after the first bind, so a count of 0 gives an empty id
		// array. The second bind reattaches bb at offset 0.
		specifyAnchorsId = array(new EUI64_M[specifyAnchorCount.get()]); 
		setByteBuffer(bb,0);
	}
}
