/*
 * Describes one clock source as a record mapped onto a byte buffer. After the header come its id,
 * serial number, name, x/y/z position, comments, IP and MAC address and online flag. It is like
 * the anchor record, but without the enable flag, main anchor id or module count. Map it from
 * offset 0 of a buffer, or build it empty to fill.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_CLOCKSOURCE_INFO extends APIStructExt {
    public Unsigned16           pack_sign           = new Unsigned16();
    public Unsigned32           pack_size           = new Unsigned32();
    public Unsigned8            pack_sum            = new Unsigned8();
    public Unsigned16			msg_type16			= new Unsigned16();

    public EUI64_M              id                  = new EUI64_M();
    public FLString             serial_no           = new FLString(14);
    public UTF8String           name                = new UTF8String(66);
    public Float64              x                   = new Float64();
    public Float64              y                   = new Float64();
    public Float64              z                   = new Float64();
    public UTF8String           comments            = new UTF8String(255);
    public IPAddress            ip                  = new IPAddress();
    public MACAddress           mac                 = new MACAddress();
    public Bool                 online              = new Bool();

    public API_MESSAGE_S2C_CLOCKSOURCE_INFO() {
        super();
    }
    public API_MESSAGE_S2C_CLOCKSOURCE_INFO(ByteBuffer bb) {
        super();
        setByteBuffer(bb, 0);
    }
}
