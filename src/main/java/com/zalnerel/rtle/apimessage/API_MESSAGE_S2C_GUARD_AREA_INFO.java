/*
 * Maps a fixed-size guard area description onto a received buffer: header, enable flag,
 * identifier, name, comments, a floor identifier, a trigger mode byte and three 16-bit settings.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_GUARD_AREA_INFO extends APIStructExt {
	public Unsigned16				pack_sign		= new Unsigned16();
	public Unsigned32				pack_size		= new Unsigned32();
	public Unsigned8				pack_sum		= new Unsigned8();
	public Unsigned16				msg_type16		= new Unsigned16();
	/**
	 * enable sits before id here, while in the other records id directly follows the message type,
	 * so readers must not assume a shared offset for id.
	 */
	public Bool						enable			= new Bool();
	public EUI64_M					id				= new EUI64_M();
    public UTF8String				name			= new UTF8String(64 + 2);
    public UTF8String				comments		= new UTF8String(255);
    public EUI64_M					floorId			= new EUI64_M();
    public Unsigned8				triggerMode		= new Unsigned8();
    public Unsigned16				detectQueueTimeLength		= new Unsigned16();
    public Unsigned16				inActionMinPointsNum		= new Unsigned16();
    public Unsigned16				outActionMinPointsNum		= new Unsigned16();

    public API_MESSAGE_S2C_GUARD_AREA_INFO(ByteBuffer bb) {
    	this.setByteBuffer(bb, 0);
    }
    
    public API_MESSAGE_S2C_GUARD_AREA_INFO(){
    	
    }
}
