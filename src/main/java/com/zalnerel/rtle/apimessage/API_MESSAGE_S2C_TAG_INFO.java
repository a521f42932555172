/*
 * Maps a tag's configuration from a buffer at offset 0: header, enable flag, tag and tag type ids,
 * and fixed-width name, comments and icon strings. Then come groups of filter, online-threshold
 * and vote-trigger settings, each led by a Bool. Field order is the wire order, so moving or
 * resizing a field shifts every later one.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

import javolution.io.Struct;

/**
 * 标签信息消息
 */
public class API_MESSAGE_S2C_TAG_INFO extends APIStructExt {
    public Struct.Unsigned16 pack_sign = new Struct.Unsigned16(); //2
    public Struct.Unsigned32 pack_size = new Struct.Unsigned32(); //4
    public Struct.Unsigned8 pack_sum = new Struct.Unsigned8(); //1
    public Struct.Unsigned16 msg_type16 = new Struct.Unsigned16(); //2

    public Struct.Bool enable = new Struct.Bool(); //1
    public EUI64_M id = new EUI64_M();
    public EUI64_M tagTypeId = new EUI64_M();
    /**
     * name, comments and icon keep fixed widths of 66, 255 and 255 bytes, so shorter text still
     * takes up the full slot.
     */
    public UTF8String name = new Struct.UTF8String(66);
    public UTF8String comments = new Struct.UTF8String(255);
    public UTF8String icon = new Struct.UTF8String(255);

    public Struct.Bool useTagTypeFilter = new Struct.Bool(); //1

    public Struct.Bool useAverageFilter = new Struct.Bool(); //1
    public Struct.Bool useKalmanFilter = new Struct.Bool(); //1
    public Struct.Unsigned16 averageFilterSampleTimeLength = new Struct.Unsigned16(); //2 平均滤波数据长度
    public Struct.Unsigned16 kalmanFilterLevel = new Struct.Unsigned16(); //2

    public Struct.Bool useTagTypeTagOnlineThreshold = new Struct.Bool(); //1
    public Struct.Unsigned32 tagOnlineThreshold = new Struct.Unsigned32(); //4

    public Struct.Bool useTagTypeVoteTrigger = new Struct.Bool(); //1

    public Struct.Bool voteTriggerOnSeqDifferent = new Struct.Bool(); //1
    public Struct.Bool voteTriggerOnNewSeqCalculated = new Struct.Bool(); //1
    public Struct.Unsigned16 voteTriggerOnCalculatedDelayTime = new Struct.Unsigned16(); //2

    public API_MESSAGE_S2C_TAG_INFO() {
    }

    /**
     * Has no count or length field, so the mapped size does not depend on received values.
     */
    public API_MESSAGE_S2C_TAG_INFO(ByteBuffer buffer) {
        setByteBuffer(buffer, 0);
    }
}
