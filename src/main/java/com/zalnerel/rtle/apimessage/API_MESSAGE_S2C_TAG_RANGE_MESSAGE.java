/*
 * Maps a tag ranging report at offset 0. It holds the same tag id, sequence, switch and voltage
 * fields as the tag message, then anchor and clock source ids and two power levels as 64-bit
 * floats. Every field is fixed size.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

/**
 * 标签测距消息
 */
public class API_MESSAGE_S2C_TAG_RANGE_MESSAGE extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public EUI64_M tagId = new EUI64_M();
    public Struct.Unsigned32 seq32 = new Struct.Unsigned32();
    public Struct.Unsigned8 switchStatus = new Struct.Unsigned8();
    public Struct.Float64 batteryVoltage= new Struct.Float64();
    public Struct.Float64 powerVoltage = new Struct.Float64();

    /**
     * Anchor fields start where the tag message places its blink interval, so the two layouts
     * differ from here on.
     */
    public EUI64_M anchorId = new EUI64_M();
    public EUI64_M clockSourceId = new EUI64_M();
    public Struct.Float64 firstPathPowerLevel = new Struct.Float64();
    public Struct.Float64 receiveSignalPowerLevel = new Struct.Float64();

    public API_MESSAGE_S2C_TAG_RANGE_MESSAGE() {

    }

    public API_MESSAGE_S2C_TAG_RANGE_MESSAGE(ByteBuffer buffer) {
        setByteBuffer(buffer, 0);
    }
}
