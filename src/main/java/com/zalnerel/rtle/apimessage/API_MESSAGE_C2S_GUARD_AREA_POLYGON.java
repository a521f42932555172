/*
 * Client-to-server message carrying a guard area's polygon: the shared header, the area id, a
 * 16-bit vertex count, and then that many vertices.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;
import com.zalnerel.rtle.comm.STRUCT_VERTEX;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_GUARD_AREA_POLYGON extends APIStructExt {
	public Unsigned16 pack_sign      = new Unsigned16();
	public Unsigned32 pack_size      = new Unsigned32();
	public Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16     = new Unsigned16();
	
	public EUI64_M    id             = new EUI64_M();
	public Unsigned16 polygon_vertex_count  = new Unsigned16();
	public STRUCT_VERTEX[] polygon_vertexs;
	
	public API_MESSAGE_C2S_GUARD_AREA_POLYGON() {
	}
	
	public API_MESSAGE_C2S_GUARD_AREA_POLYGON(ByteBuffer bb)
	{
		this.setByteBuffer(bb, 0);
		
		// The count is read only after the buffer is bound on the line above, so the array length
		// comes from the received message; a count of 0 gives an empty vertex array.
		polygon_vertexs = this.array(new STRUCT_VERTEX[polygon_vertex_count.get()]);
	}
}
