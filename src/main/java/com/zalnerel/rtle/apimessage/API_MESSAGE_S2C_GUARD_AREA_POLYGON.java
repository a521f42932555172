/*
 * Reads a guard area's polygon from a received buffer: header, identifier, a 16-bit vertex count,
 * then that many vertex structs.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;
import com.zalnerel.rtle.comm.STRUCT_VERTEX;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_GUARD_AREA_POLYGON extends APIStructExt {
	public Unsigned16				pack_sign		= new Unsigned16();
	public Unsigned32				pack_size		= new Unsigned32();
	public Unsigned8				pack_sum		= new Unsigned8();
	public Unsigned16				msg_type16		= new Unsigned16();
	public EUI64_M					id				= new EUI64_M();
	public Unsigned16				polygon_vertex_count		= new Unsigned16();
	public STRUCT_VERTEX[] 			polygon_vertexs;	

	public API_MESSAGE_S2C_GUARD_AREA_POLYGON(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
		// polygon_vertex_count is read after the buffer is attached, so a count of 4 maps four
		// vertices; the no-argument constructor leaves this array null.
		polygon_vertexs = this.array(new STRUCT_VERTEX[polygon_vertex_count.get()]);
	}
	
	public API_MESSAGE_S2C_GUARD_AREA_POLYGON(){

	}
}
