/*
 * Acknowledges a user file removal by name. One constructor fills the header, 1024-byte name and
 * checksum for sending, and the other maps a received buffer at offset 0.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

public class API_MESSAGE_S2C_USERFILE_REMOVE_ACK extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public UTF8String fileName = new Struct.UTF8String(1024);

    /**
     * Sets the header and name first, then the checksum over them, and rewinds the buffer for
     * sending; uses message type 1105.
     */
    public API_MESSAGE_S2C_USERFILE_REMOVE_ACK(String fileName) {
        pack_sign.set(0xAA55);
        // Uses the full struct size, which is fixed because every field has a set width.
        pack_size.set(this.size());
        msg_type16.set(APIMessageType.S2C_MSG_TYPE_USERFILE_REMOVE_ACK);
        this.fileName.set(fileName);
        pack_sum.set( calcSum());
        getByteBuffer().position(0);
    }

    public API_MESSAGE_S2C_USERFILE_REMOVE_ACK(ByteBuffer buffer) {
        setByteBuffer(buffer, 0);
    }
}
