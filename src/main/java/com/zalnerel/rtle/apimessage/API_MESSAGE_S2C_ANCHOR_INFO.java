/*
 * Describes one anchor as a fixed record mapped onto a byte buffer. It starts with the pack_sign,
 * pack_size, pack_sum and msg_type16 header, then holds the anchor's enable flag, id, serial
 * number, name, x/y/z position, comments, main anchor id, IP and MAC address, UWB module count and
 * online flag. The no-argument constructor gives an empty record to fill. The ByteBuffer
 * constructor maps the record onto the given buffer.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_ANCHOR_INFO  extends  APIStructExt {
    public Unsigned16           pack_sign       = new Unsigned16();
    public Unsigned32           pack_size       = new Unsigned32();
    public Unsigned8            pack_sum        = new Unsigned8();
    public Unsigned16			msg_type16		= new Unsigned16();

    public Bool                 enable          = new Bool();
    public EUI64_M              id              = new EUI64_M();
    public FLString             serial_no       = new FLString(14);
    public UTF8String           name            = new UTF8String(66);
    public Float64              x               = new Float64();
    public Float64              y               = new Float64();
    public Float64              z               = new Float64();
    public UTF8String           comments        = new UTF8String(255);
    public EUI64_M              mainAnchorId    = new EUI64_M();
    public IPAddress            ip              = new IPAddress();
    public MACAddress           mac             = new MACAddress();
    public Unsigned8            uwb_module_num  = new Unsigned8();
    public Bool                 online          = new Bool();

    public API_MESSAGE_S2C_ANCHOR_INFO() {
        super();
    }
    public API_MESSAGE_S2C_ANCHOR_INFO(ByteBuffer bb) {
        super();
        // Offset 0 means the header has to begin at the buffer's first byte, so the caller must
        // not have consumed any of the message yet.
        this.setByteBuffer(bb, 0);
    }
}
