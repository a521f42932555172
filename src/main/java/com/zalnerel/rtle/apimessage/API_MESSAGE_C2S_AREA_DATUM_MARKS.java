/*
 * Reads an area's datum mark list from a ByteBuffer: a header, the area id, a count and that many
 * STRUCT_DATUMMARK entries.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_AREA_DATUM_MARKS extends APIStructExt {
	public Unsigned16   		pack_sign = new Unsigned16();
	public Unsigned32   		pack_size = new Unsigned32();
	public Unsigned8    		pack_sum  = new Unsigned8();
	public Unsigned16      		msg_type16= new Unsigned16();
	public EUI64_M				id 		  = new EUI64_M();					//区域的id
	public Unsigned16			datum_mark_count = new Unsigned16();
	public STRUCT_DATUMMARK 	datum_marks[];
	
	public API_MESSAGE_C2S_AREA_DATUM_MARKS(){
		super();
	}
	
	//读取并且重置指示器到0
	public API_MESSAGE_C2S_AREA_DATUM_MARKS(ByteBuffer bb){
		super();
		setByteBuffer(bb,0);
		// The count comes from the first bind, so a count of 2 gives a two-entry array. The buffer
		// is then bound again at offset 0 with the array in the layout.
		datum_marks = array(new STRUCT_DATUMMARK[datum_mark_count.get()]); 
		setByteBuffer(bb,0);
	}
}
