/*
 * Maps a clock source's message onto a ByteBuffer: a header, an id, a fixed-length name, x/y/z
 * position as doubles and a fixed-length comment.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_CLOCKSOURCE_INFO extends APIStructExt {
	public Unsigned16   		pack_sign = new Unsigned16();
	public Unsigned32   		pack_size = new Unsigned32();
	public Unsigned8    		pack_sum  = new Unsigned8();
	public Unsigned16      		msg_type16= new Unsigned16();
	public EUI64_M				id 		  = new EUI64_M();
	public UTF8String     		name	  = new UTF8String(66);	//名字

	//下面添加属性
	public Float64          	x         = new Float64();
	public Float64          	y         = new Float64();
	public Float64          	z         = new Float64();
	public UTF8String			comments  = new UTF8String(255); 	//注释 


	public API_MESSAGE_C2S_CLOCKSOURCE_INFO(){
		super();
	}
	
	//读取并且重置指示器到0
	public API_MESSAGE_C2S_CLOCKSOURCE_INFO(ByteBuffer bb){
		super();
		// All fields have a fixed size, so one bind at offset 0 covers the whole message.
		setByteBuffer(bb,0);
	}
}
