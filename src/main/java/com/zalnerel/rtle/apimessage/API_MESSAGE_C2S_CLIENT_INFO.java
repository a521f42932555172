/*
 * Builds or reads the client login message: a header, then the display name, client id and
 * password as fixed 66-byte strings. The string constructor fills in and seals a message to send,
 * while the ByteBuffer constructor binds a received one.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_CLIENT_INFO extends APIStructExt {
	public Unsigned16   		pack_sign = new Unsigned16();
	public Unsigned32   		pack_size = new Unsigned32();
	public Unsigned8    		pack_sum  = new Unsigned8();
	public Unsigned16      	msg_type16= new Unsigned16();
	
	public UTF8String     		client_display_name  = new UTF8String(66);		//字段长度66个byte
	public UTF8String     		client_id  = new UTF8String(66);				//客户端ID
	public UTF8String		    password   = new UTF8String(66);            	//密码
	
	//创建并且计算包大小和校验和
	public API_MESSAGE_C2S_CLIENT_INFO(String displayName,String clientId, String clientPassword){
		super();
		pack_sign.set(0xAA55);
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_CLIENT_INFO);
		
		this.client_display_name.set(displayName);
		this.client_id.set(clientId);
		this.password.set(clientPassword);
		// Size and checksum are set after the strings, so the checksum sees the final field
		// values.
		pack_size.set(this.size());  
		pack_sum.set(this.calcSum());
	}
	
	//读取并且重置指示器到0
	public API_MESSAGE_C2S_CLIENT_INFO(ByteBuffer bb){
		super();
		setByteBuffer(bb,0);
	}
}
