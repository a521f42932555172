package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

/**
 * Area id list whose length comes from count.
 */
public class  API_MESSAGE_S2C_AREA_LIST extends APIStructExt {
    public Unsigned16           pack_sign           = new Unsigned16();
    public Unsigned32           pack_size           = new Unsigned32();
    public Unsigned8            pack_sum            = new Unsigned8();
    public Unsigned16			msg_type16			= new Unsigned16();

    public Unsigned16           count               = new Unsigned16();
    public EUI64_M[]            ids;

    public API_MESSAGE_S2C_AREA_LIST() {
        super();
    }

    /**
     * Mapped once, before ids exists; the ids are still read from the buffer, since members read
     * the mapped buffer when they are read.
     */
    public API_MESSAGE_S2C_AREA_LIST(ByteBuffer bb) {
        super();

        setByteBuffer(bb, 0);
        // Sized from count; zero gives an empty array.
        ids = array(new EUI64_M[count.get()]);

    }
}
