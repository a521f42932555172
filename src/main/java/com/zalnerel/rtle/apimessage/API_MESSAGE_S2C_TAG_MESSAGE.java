/*
 * Maps a tag status message at offset 0: header, tag id, sequence number, switch status, battery
 * and power voltages and a blink interval, all fixed size.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

/**
 * 标签消息
 */
public class API_MESSAGE_S2C_TAG_MESSAGE extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public EUI64_M tagId = new EUI64_M();
    /**
     * Field types from tagId through powerVoltage match the range message in the same order.
     */
    public Struct.Unsigned32 seq32 = new Struct.Unsigned32();
    public Struct.Unsigned8 switchStatus = new Struct.Unsigned8();
    public Struct.Float64 batteryVoltage= new Struct.Float64();
    public Struct.Float64 powerVoltage = new Struct.Float64();
    /**
     * Last field, read as an eight-byte Float64 after powerVoltage.
     */
    public Struct.Float64 blinkInterval = new Struct.Float64();

    public API_MESSAGE_S2C_TAG_MESSAGE() {

    }

    public API_MESSAGE_S2C_TAG_MESSAGE(ByteBuffer buffer) {
        setByteBuffer(buffer, 0);
    }
}
