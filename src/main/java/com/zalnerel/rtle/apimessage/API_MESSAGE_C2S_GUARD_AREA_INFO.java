/*
 * Client-to-server message describing one guard area: the shared header (sign, size, checksum,
 * type), then the area's enable flag, id, name, comments, floor id, trigger mode, detection queue
 * time length, and the minimum point counts for in and out actions. The no-argument constructor
 * gives an empty instance to fill in; the ByteBuffer constructor binds the fields to a received
 * buffer from offset 0.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_GUARD_AREA_INFO extends APIStructExt {
	public Unsigned16 pack_sign      = new Unsigned16();
	public Unsigned32 pack_size      = new Unsigned32();
	public Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16     = new Unsigned16();
	
	public Bool       enable         = new Bool();
	public EUI64_M    id             = new EUI64_M();
	public UTF8String name           = new UTF8String(255);
	public UTF8String comments       = new UTF8String(255);
	public EUI64_M    floorId        = new EUI64_M();
	public Unsigned8  triggerMode = new Unsigned8();
	public Unsigned16 detectQueueTimeLength = new Unsigned16();
	
	public Unsigned16 inActionMinPointsNum = new Unsigned16();
	public Unsigned16 outActionMinPointsNum = new Unsigned16();
	
	public API_MESSAGE_C2S_GUARD_AREA_INFO() {
	}
	
	public API_MESSAGE_C2S_GUARD_AREA_INFO(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
	}
}
