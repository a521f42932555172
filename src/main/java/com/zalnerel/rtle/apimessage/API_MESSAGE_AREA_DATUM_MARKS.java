/*
 * Maps an area's datum mark message onto a ByteBuffer: a header, the area id, a count, then that
 * many STRUCT_DATUMMARK entries.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

//设置工作区内基准标志
public class API_MESSAGE_AREA_DATUM_MARKS extends APIStructExt {
	public Unsigned16   		pack_sign = new Unsigned16();
	public Unsigned32   		pack_size = new Unsigned32();
	public Unsigned8    		pack_sum  = new Unsigned8();
	public Unsigned16      		msg_type16= new Unsigned16();
	public EUI64_M				id 		  = new EUI64_M();					//区域的id
	public Unsigned16			datum_mark_count = new Unsigned16();
	public STRUCT_DATUMMARK 	datum_marks[];
	
	public API_MESSAGE_AREA_DATUM_MARKS(){
		super();
	}
	
	public API_MESSAGE_AREA_DATUM_MARKS(ByteBuffer bb){
		super();
		setByteBuffer(bb,0);
		// The count is read from the buffer just bound, so a count of 3 yields a three-element
		// array and a count of 0 yields an empty one.
		datum_marks = array(new STRUCT_DATUMMARK[datum_mark_count.get()]); 
	}
}
