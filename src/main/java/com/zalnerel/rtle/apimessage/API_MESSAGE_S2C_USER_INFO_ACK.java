/*
 * Acknowledges a user info message by user name. One constructor builds it for sending with
 * header, 66-byte name and checksum, and the other maps a received buffer at offset 0.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

/**
 * 用户信息添加确认消息
 */
public class API_MESSAGE_S2C_USER_INFO_ACK extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public UTF8String name = new UTF8String(66);

    /**
     * Sets the checksum after all the other fields and rewinds the buffer; this acknowledgement
     * uses message type 1094.
     */
    public API_MESSAGE_S2C_USER_INFO_ACK(String name) {
        pack_sign.set(0xAA55);
        // The whole struct size, fixed here because no field depends on received values.
        pack_size.set(this.size());
        msg_type16.set(APIMessageType.S2C_MSG_TYPE_USER_INFO_ACK);
        this.name.set(name);
        pack_sum.set( calcSum());
        getByteBuffer().position(0);
    }

    public API_MESSAGE_S2C_USER_INFO_ACK(ByteBuffer buffer) {
        setByteBuffer(buffer, 0);
    }
}
