/*
 * Maps a per-tag debug record from a buffer at offset 0: the standard header, tag id, sequence
 * number, an Rm count and two fixed-size UTF-8 text blocks.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

/**
 * 标签原始数据消息，携带原始数据
 */
public class API_MESSAGE_S2C_TAG_DEBUG_MESSAGE extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public EUI64_M tagid = new EUI64_M(); //标签id号
    public Unsigned32 seq32 = new Unsigned32(); //定位包的序列号
    public Unsigned16 receiveRm_count = new Unsigned16(); //定位引擎系统中的Rm包个数
    /**
     * Fixed 10240-byte slot, so the text block after it always starts at the end of this slot,
     * however short the text is.
     */
    public UTF8String calcDes = new UTF8String(10240); //各个计算步骤的消息内容
    public UTF8String areaReceiveData = new UTF8String(2048); //从RMap管理接口接收到的数据

    public API_MESSAGE_S2C_TAG_DEBUG_MESSAGE() {

    }

    public API_MESSAGE_S2C_TAG_DEBUG_MESSAGE(ByteBuffer buffer) {
        setByteBuffer(buffer, 0);
    }
}
