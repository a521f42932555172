/*
 * Lays out an area polygon message: header fields, the area id, a vertex count and a trailing
 * STRUCT_VERTEX array sized from that count.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;
import com.zalnerel.rtle.comm.STRUCT_VERTEX;

import java.nio.ByteBuffer;

public class API_MESSAGE_AREA_POLYGON extends APIStructExt {
	public Unsigned16   		pack_sign = new Unsigned16();
	public Unsigned32   		pack_size = new Unsigned32();
	public Unsigned8    		pack_sum  = new Unsigned8();
	public Unsigned16      		msg_type16= new Unsigned16();
	public EUI64_M				id 		  = new EUI64_M();					//区域的id

	//下面添加属性
	public Unsigned16   		   polygon_vertex_count    = new Unsigned16(); //多边形顶点数量 , a array here, the count should put in the front.
	public STRUCT_VERTEX    	   polygon_vertexs[];							//多边形顶点坐标

	public API_MESSAGE_AREA_POLYGON(){
		super();
	}

	public API_MESSAGE_AREA_POLYGON(ByteBuffer bb){
		super();
		setByteBuffer(bb,0);
		// Sizing uses the count just read from bb, so the array can only be built after
		// setByteBuffer. A count of 4 gives four vertices.
		polygon_vertexs =  array(new STRUCT_VERTEX[polygon_vertex_count.get()]); 
	}
}
