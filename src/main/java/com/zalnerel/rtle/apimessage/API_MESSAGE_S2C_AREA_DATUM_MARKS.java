package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

/**
 * Datum marks of one area, with the count read before the array is sized.
 */
public class API_MESSAGE_S2C_AREA_DATUM_MARKS extends APIStructExt {

    public Unsigned16           pack_sign           = new Unsigned16();
    public Unsigned32           pack_size           = new Unsigned32();
    public Unsigned8            pack_sum            = new Unsigned8();
    public Unsigned16			msg_type16			= new Unsigned16();

    public EUI64_M              id                  = new EUI64_M();
    public Unsigned16           datum_mark_count    = new Unsigned16();
    public STRUCT_DATUMMARK[]   datum_marks;

    public API_MESSAGE_S2C_AREA_DATUM_MARKS() {
        super();
    }

    /**
     * The buffer is mapped once, before the array exists; datum_marks still reads its marks from
     * it, since members read the mapped buffer when they are read.
     */
    public API_MESSAGE_S2C_AREA_DATUM_MARKS(ByteBuffer bb) {
        super();
        setByteBuffer(bb,0);

        // Array length equals datum_mark_count; zero gives an empty array.
        datum_marks = array(new STRUCT_DATUMMARK[datum_mark_count.get()]);
    }




}
