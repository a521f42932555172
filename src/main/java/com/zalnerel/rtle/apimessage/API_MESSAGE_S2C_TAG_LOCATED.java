/*
 * Maps a tag position report at offset 0. It holds the header, tag id, sequence number, area id,
 * x, y and z as 64-bit floats, then a switch status byte and battery and power voltages. Every
 * field is fixed size, so the layout never depends on received values.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

/**
 * 标签解析完成后的定位消息，通知接口客户端标签的位置
 */
public class API_MESSAGE_S2C_TAG_LOCATED extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public EUI64_M id = new EUI64_M();
    public Struct.Unsigned32 seq32 = new Struct.Unsigned32();
    public EUI64_M areaId = new EUI64_M();
    public Struct.Float64 x = new Struct.Float64();
    public Struct.Float64 y = new Struct.Float64();
    public Struct.Float64 z = new Struct.Float64();

    /**
     * Status and voltages follow the coordinates; inserting a field here moves both voltages.
     */
    public Struct.Unsigned8 switchStatus = new Struct.Unsigned8();
    public Struct.Float64 batteryVoltage = new Struct.Float64();
    public Struct.Float64 powerVoltage = new Struct.Float64();

    public API_MESSAGE_S2C_TAG_LOCATED() {

    }

    public API_MESSAGE_S2C_TAG_LOCATED(ByteBuffer buffer) {
        setByteBuffer(buffer, 0);
    }
}
