/*
 * Carries one clock sync reading that links an anchor id to a clock source id. It holds a 32-bit
 * sequence number, a ppb value, first path and received signal power levels, max and std noise,
 * and the UWB module number. Map it from offset 0 of a received buffer, or build it empty to fill.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_CLOCK_SYNC_MESSAGE extends APIStructExt {
    public Unsigned16           pack_sign                   = new Unsigned16();
    public Unsigned32           pack_size                   = new Unsigned32();
    public Unsigned8            pack_sum                    = new Unsigned8();
    public Unsigned16			msg_type16			        = new Unsigned16();

    public EUI64_M              anchor_id                   = new EUI64_M();
    public EUI64_M              clock_source_id             = new EUI64_M();
    /**
     * seq32 is unsigned 32-bit, so it runs from 0 to 4294967295. The power levels and ppb are
     * 64-bit floating point values.
     */
    public Unsigned32           seq32                       = new Unsigned32();
    public Float64              ppb                         = new Float64();
    public Float64              first_path_power_level      = new Float64();
    public Float64              receive_signal_power_level  = new Float64();
    public Unsigned16           max_noise                   = new Unsigned16();
    public Unsigned16           std_noise                   = new Unsigned16();
    public Unsigned8            uwb_module_no               = new Unsigned8();

    public API_MESSAGE_S2C_CLOCK_SYNC_MESSAGE() {
        super();
    }

    public API_MESSAGE_S2C_CLOCK_SYNC_MESSAGE(ByteBuffer bb) {
        super();
        setByteBuffer(bb,0);
    }
}
