/*
 * Client-to-server message describing a user account: enable flag, name and password (66 each),
 * full name and comments (255 each), a role byte, and a 16-bit parameter size. The buffer
 * constructor binds these from offset 0.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_USER_INFO extends APIStructExt {
	public Unsigned16 pack_sign      = new Unsigned16();
	public Unsigned32 pack_size      = new Unsigned32();
	public Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16     = new Unsigned16();
	
	public Bool       enable          = new Bool();
	public UTF8String name           = new UTF8String(66);
	public UTF8String password       = new UTF8String(66);
	public UTF8String fullName         = new UTF8String(255);
	public UTF8String comments        	= new UTF8String(255);
	public Unsigned8  role         = new Unsigned8();
	public Unsigned16 paramSize     = new Unsigned16();
	public UTF8String paramString;
	
	
	public API_MESSAGE_C2S_USER_INFO() {
	}
	
	public API_MESSAGE_C2S_USER_INFO(ByteBuffer bb)
	{
		this.setByteBuffer(bb, 0);
	}
}
