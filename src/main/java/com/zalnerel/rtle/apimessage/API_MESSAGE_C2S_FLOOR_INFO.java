/*
 * Maps a floor's message onto a ByteBuffer: a header, an id, a fixed-length name, a fixed-length
 * comment and a ground flag. All of these have a fixed size, so they are bound once at offset 0.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_FLOOR_INFO extends APIStructExt {
	public Unsigned16   		pack_sign = new Unsigned16();
	public Unsigned32   		pack_size = new Unsigned32();
	public Unsigned8    		pack_sum  = new Unsigned8();
	public Unsigned16      		msg_type16= new Unsigned16();
	public EUI64_M				id 		  = new EUI64_M();
	public UTF8String     		name	  = new UTF8String(66);	//名字
	
	//下面添加属性
	public UTF8String			comments  = new UTF8String(255); 	//注释 
	
	public Bool                 ground=new Bool();

	public API_MESSAGE_C2S_FLOOR_INFO(){
		super();
	}
	
	//读取并且重置指示器到0
	public API_MESSAGE_C2S_FLOOR_INFO(ByteBuffer bb){
		super();
		setByteBuffer(bb,0);
	}
}
