/*
 * Maps a user custom parameter message from a buffer at offset 0: header, 66-byte name and 16-bit
 * paramSize. paramString is not created here and stays null until something sizes it.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

public class API_MESSAGE_S2C_USER_CUSTOM_PARAM extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public UTF8String name = new UTF8String(66);
    public Unsigned16 paramSize = new Struct.Unsigned16();
    /**
     * Sized from paramSize (paramSize - 1 bytes) by the decoder, which then maps the buffer again.
     */
    public UTF8String paramString; //paramSize * string

    public API_MESSAGE_S2C_USER_CUSTOM_PARAM()
    {}

    public API_MESSAGE_S2C_USER_CUSTOM_PARAM(ByteBuffer buffer) {
        // Only the fixed fields can be read after this call.
        setByteBuffer(buffer, 0);
    }
}
