/*
 * Builds an add-or-edit tag type request from a TagType. The header goes in first, then its id,
 * name, comments, icon, filter, online-threshold and vote-trigger settings, then the checksum over
 * all of them.
 */
package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.TagType;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_TAGTYPE_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * 添加/编辑标签类型信息 请求
 */
public class API_MESSAGE_C2S_TAGTYPE_INFO_CLIENT extends API_MESSAGE_C2S_TAGTYPE_INFO {

    public API_MESSAGE_C2S_TAGTYPE_INFO_CLIENT(TagType tt) {
        //请求包头
        this.pack_sign.set(0xAA55);
        // The header can precede the content because nothing here reallocates a field, so size()
        // is already final.
        this.pack_size.set(this.size());
        this.msg_type16.set(APIMessageType.C2S_MSG_TYPE_TAGTYPE_INFO);//消息类型

        //消息内容
        this.id.set(tt.getId());
        this.name.set(tt.getName());
        this.comments.set(tt.getComments());
        this.defaultIcon.set(tt.getDefaultIcon());
        // Each use flag is sent together with the values it pairs with, and those values are
        // copied even when the flag is false.
        this.useRTLEFilter.set(tt.isUseRTLEFilter());
        this.useAverageFilter.set(tt.isUseAverageFilter());
        this.useKalmanFilter.set(tt.isUseKalmanFilter());
        this.averageFilterSampleTimeLength.set(tt.getAverageFilterSampleTimeLength());
        this.kalmanFilterLevel.set(tt.getKalmanFilterLevel());
        this.useRTLETagOnlineThreshold.set(tt.isUseRTLETagOnlineThreshold());
        this.tagOnlineThreshold.set(tt.getTagOnlineThreshold());
        this.useRTLEVoteTrigger.set(tt.isUseRTLEVoteTrigger());
        this.voteTriggerOnSeqDifferent.set(tt.isVoteTriggerOnSeqDifferent());
        this.voteTriggerOnNewSeqCalculated.set(tt.isVoteTriggerOnNewSeqCalculated());
        this.voteTriggerOnCalculatedDelayTime.set(tt.getVoteTriggerOnCalculatedDelayTime());

        //计算校验和
        this.pack_sum.set(this.calcSum());
        //将位置重设置为0
        this.getByteBuffer().position(0);
    }

}
