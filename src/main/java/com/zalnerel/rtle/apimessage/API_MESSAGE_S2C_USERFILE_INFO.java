/*
 * Decodes a user file. The header, 1024-byte name and 32-bit size are mapped, the size is checked
 * against the buffer, and that many bytes are appended as content.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

public class API_MESSAGE_S2C_USERFILE_INFO extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public Struct.UTF8String fileName = new Struct.UTF8String(1024);
    public Struct.Unsigned32 fileSize = new Struct.Unsigned32();
    public Struct.Unsigned8[] fileContent;

    public API_MESSAGE_S2C_USERFILE_INFO() {

    }

    public API_MESSAGE_S2C_USERFILE_INFO(ByteBuffer buffer) {
        setByteBuffer(buffer, 0);
        long declaredLength = fileSize.get();
        // size() here covers only the fixed fields; a 2000-byte buffer with a 1000-byte fixed part
        // accepts a size up to 1000 and rejects 1001.
        if (declaredLength < 0 || declaredLength > buffer.limit() - size()) {
            throw new IllegalArgumentException("File size " + declaredLength + " exceeds message length");
        }
        // The bound above keeps the value within int range before the cast.
        int fileLength = (int)declaredLength;
        fileContent = array(new Unsigned8[fileLength]);
        // Maps again once the array has grown the struct.
        setByteBuffer(buffer, 0);
    }
}
