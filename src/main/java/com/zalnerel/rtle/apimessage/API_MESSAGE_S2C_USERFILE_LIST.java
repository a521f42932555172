/*
 * Decodes a list of user file names. The header and 16-bit count are mapped, then count fixed
 * 1024-byte UTF-8 slots are appended.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

public class API_MESSAGE_S2C_USERFILE_LIST extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public Struct.Unsigned16 count = new Struct.Unsigned16(); //2
    public Struct.UTF8String[] fileNames; //count * 1024

    public API_MESSAGE_S2C_USERFILE_LIST() {

    }

    public API_MESSAGE_S2C_USERFILE_LIST(ByteBuffer bb) {
        setByteBuffer(bb, 0);

        // count is read after the mapping; 2 names append 2048 bytes of slots, and 0 appends none.
        fileNames = array(new UTF8String[count.get()], 1024);
    }
}
