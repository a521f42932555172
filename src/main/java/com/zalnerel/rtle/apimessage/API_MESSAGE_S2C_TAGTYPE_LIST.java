/*
 * Decodes a server-to-client list of tag type ids. The fixed header and the count are mapped from
 * a buffer, then count EUI64_M entries are appended after them.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

/**
 * 标签类型列表消息
 */
public class API_MESSAGE_S2C_TAGTYPE_LIST extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public Struct.Unsigned16 count = new Struct.Unsigned16(); //2
    public EUI64_M[] ids;  //count * 8

    public API_MESSAGE_S2C_TAGTYPE_LIST() {

    }

    public API_MESSAGE_S2C_TAGTYPE_LIST(ByteBuffer bb) {
        setByteBuffer(bb, 0);
        // count is read only after the mapping above; a count of 3 appends three entries, and 0
        // gives an empty array.
        ids = array(new EUI64_M[count.get()]);
    }
}
