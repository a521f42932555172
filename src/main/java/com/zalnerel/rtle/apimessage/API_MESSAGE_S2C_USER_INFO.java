/*
 * Maps a user record at offset 0: header, enable flag, 66-byte name and password, 255-byte full
 * name and comments, then a role byte. All widths are fixed.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

/**
 * 用户信息消息
 */
public class API_MESSAGE_S2C_USER_INFO extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public Struct.Bool enable = new Struct.Bool(); //1
    public UTF8String name = new UTF8String(66);
    public UTF8String password = new UTF8String(66);

    public UTF8String fullName = new UTF8String(255);
    public UTF8String comments = new UTF8String(255);
    /**
     * role sits after both 255-byte slots, so resizing either one moves it.
     */
    public Struct.Unsigned8 role = new Struct.Unsigned8();

    public API_MESSAGE_S2C_USER_INFO()
    {}

    public API_MESSAGE_S2C_USER_INFO(ByteBuffer buffer) {
        setByteBuffer(buffer, 0);
    }
}
