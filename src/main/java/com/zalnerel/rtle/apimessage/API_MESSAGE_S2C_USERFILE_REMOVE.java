/*
 * Maps a user file removal message, a header followed by one 1024-byte UTF-8 name, from a buffer
 * at offset 0. The no-argument constructor leaves the fields unset so one can be built.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

public class API_MESSAGE_S2C_USERFILE_REMOVE extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public UTF8String fileName = new Struct.UTF8String(1024);

    public API_MESSAGE_S2C_USERFILE_REMOVE() {

    }

    public API_MESSAGE_S2C_USERFILE_REMOVE(ByteBuffer bb) {
        setByteBuffer(bb, 0);
    }
}
