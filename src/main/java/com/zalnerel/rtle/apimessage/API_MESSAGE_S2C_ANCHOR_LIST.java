/*
 * Lists anchor ids: the shared header, a 16-bit count, then count EUI64_M ids.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_ANCHOR_LIST extends APIStructExt {
    public Unsigned16           pack_sign       = new Unsigned16();
    public Unsigned32           pack_size       = new Unsigned32();
    public Unsigned8            pack_sum        = new Unsigned8();
    public Unsigned16			msg_type16		= new Unsigned16();

    public Unsigned16           count           = new Unsigned16();
    public EUI64_M[]            ids;

    public API_MESSAGE_S2C_ANCHOR_LIST() {
        super();
    }

    public API_MESSAGE_S2C_ANCHOR_LIST(ByteBuffer bb) {
        super();
        // The first mapping reads count, which sizes ids; the buffer is mapped again once the
        // array exists. For example, count 3 gives three ids, and count 0 gives an empty array.
        setByteBuffer(bb,0);

        ids = array(new EUI64_M[count.get()]);
        setByteBuffer(bb,0);
    }
}
