/*
 * Client-to-server upload of a named user file: the shared header, a file name sized 1024, a
 * 32-bit declared size, and then that many content bytes. The buffer constructor reads the
 * declared size, checks it against the buffer, and only then adds the content array.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_USERFILE_INFO extends APIStructExt {
	public Unsigned16 pack_sign      = new Unsigned16();
	public Unsigned32 pack_size      = new Unsigned32();
	public Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16     = new Unsigned16();
	public UTF8String fileName       = new UTF8String(1024);
	public Unsigned32 fileSize       = new Unsigned32();
	public Unsigned8[] fileContent;
	
	public API_MESSAGE_C2S_USERFILE_INFO() {
	}
	
	public API_MESSAGE_C2S_USERFILE_INFO(ByteBuffer bb)
	{
		this.setByteBuffer(bb, 0);
		
		// this.size() is taken before fileContent exists, so it covers only the fixed fields. For
		// example, with a buffer limit of 1200 and a fixed part of 1100, a fileSize of 100 is
		// accepted and 150 throws. Because the accepted value fits inside the buffer, the int cast
		// below cannot overflow.
		long declaredSize = fileSize.get();
		if (declaredSize < 0 || declaredSize > bb.limit() - this.size()) {
			throw new IllegalArgumentException("fileSize exceeds message length");
		}
		fileContent = this.array(new Unsigned8[(int) declaredSize]);
		
		// The buffer is bound a second time, after array() has added the content member.
		this.setByteBuffer(bb, 0);
	}
}
