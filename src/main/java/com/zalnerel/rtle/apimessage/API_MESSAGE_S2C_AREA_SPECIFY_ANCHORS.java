/*
 * Names the anchors assigned to one area. After the header come the area id, a 16-bit anchor count
 * and that many EUI64_M anchor ids. The no-argument constructor leaves specifyAnchorsId null; only
 * the ByteBuffer constructor creates the array.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_AREA_SPECIFY_ANCHORS extends APIStructExt {

    public Unsigned16           pack_sign               = new Unsigned16();
    public Unsigned32           pack_size               = new Unsigned32();
    public Unsigned8            pack_sum                = new Unsigned8();
    public Unsigned16			msg_type16				= new Unsigned16();

    public EUI64_M              id                      = new EUI64_M();
    public Unsigned16           specifyAnchorCount      = new Unsigned16();
    public EUI64_M[]            specifyAnchorsId;


    public API_MESSAGE_S2C_AREA_SPECIFY_ANCHORS() {
        super();
    }
    /**
     * Maps once, which reads specifyAnchorCount; the array created afterwards reads the same
     * buffer.
     */
    public API_MESSAGE_S2C_AREA_SPECIFY_ANCHORS(ByteBuffer bb) {
        super();
        setByteBuffer(bb,0);

        // The array is sized from the count that the mapping just read. Count 0 yields an empty
        // array, and the largest Unsigned16 count, 65535, yields that many ids.
        specifyAnchorsId = array(new EUI64_M[specifyAnchorCount.get()]);
    }
}
