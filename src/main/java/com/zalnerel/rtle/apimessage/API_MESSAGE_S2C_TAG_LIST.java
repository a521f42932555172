/*
 * Decodes a list of tag ids. The header and 16-bit count are mapped first, then count EUI64_M
 * entries are appended after the count.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

/**
 * 标签列表消息，获取所有标签的id
 */
public class API_MESSAGE_S2C_TAG_LIST extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public Struct.Unsigned16 count = new Struct.Unsigned16();

    public EUI64_M[] ids;

    public API_MESSAGE_S2C_TAG_LIST() {

    }

    public API_MESSAGE_S2C_TAG_LIST(ByteBuffer bb) {
        setByteBuffer(bb, 0);
        // Needs the mapping above to read count; a count of 2 appends two entries, and a count of
        // 0 appends none.
        ids = array(new EUI64_M[count.get()]);
    }
}
