/*
 * Carries one area's settings as a record mapped onto a byte buffer. After the shared header come
 * the enable flag, id, name, comments, clock source id, location dimensionality, default z and
 * location trigger. These are followed by three filter switches, two filter parameters and whether
 * points outside the area are discarded. Build it empty to fill, or map it from offset 0 of a
 * received buffer.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_AREA_INFO extends APIStructExt {

    public Unsigned16           pack_sign               = new Unsigned16();
    public Unsigned32           pack_size               = new Unsigned32();
    public Unsigned8            pack_sum                = new Unsigned8();
    public Unsigned16			msg_type16				= new Unsigned16();

    public Bool                 enable                  = new Bool();
    public EUI64_M              id                      = new EUI64_M();
    public UTF8String           name                    = new UTF8String(66);
    public UTF8String           comments                = new UTF8String(255);
    public EUI64_M              clockSourceId           = new EUI64_M();
    public Unsigned8            locationDimensionality  = new Unsigned8();
    public Float64              defaultZ                = new Float64();
    public Unsigned8            locationTrigger         = new Unsigned8();
    public Bool                 useRTLEFilter           = new Bool();
    public Bool                 useAverageFilter        = new Bool();
    public Bool                 useKalmanFilter         = new Bool();
    /**
     * averageFilterSampleTimeLength and kalmanFilterLevel are unsigned 16-bit values, ranging from
     * 0 to 65535. They sit at fixed places in the record, so they are present whichever filter
     * flags are set.
     */
    public Unsigned16           averageFilterSampleTimeLength
                                                        = new Unsigned16();
    public Unsigned16           kalmanFilterLevel       = new Unsigned16();
    public Bool                 discardPointsOfOutOfArea= new Bool();

    public API_MESSAGE_S2C_AREA_INFO() {
        super();
    }

    public API_MESSAGE_S2C_AREA_INFO(ByteBuffer bb) {
        super();
        setByteBuffer(bb, 0);
    }
}
