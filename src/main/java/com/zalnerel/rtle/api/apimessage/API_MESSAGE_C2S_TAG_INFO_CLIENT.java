/*
 * Builds an add-or-edit tag request from a Tag. The header goes in first, then the tag's enable
 * state, id, name, type id, comments, icon, filter, online-threshold and vote-trigger settings,
 * and the checksum comes last.
 */
package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.Tag;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_TAG_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * 添加/编辑标签信息 请求
 */
public class API_MESSAGE_C2S_TAG_INFO_CLIENT extends API_MESSAGE_C2S_TAG_INFO {

    public API_MESSAGE_C2S_TAG_INFO_CLIENT(Tag tag) {
        //请求包头
        this.pack_sign.set(0xAA55);
        this.pack_size.set(this.size());
        this.msg_type16.set(APIMessageType.C2S_MSG_TYPE_TAG_INFO);//消息类型

        //消息内容
        this.enable.set(tag.isEnable());
        this.id.set(tag.getId());
        this.name.set(tag.getName());
        this.tagTypeId.set(tag.getTagTypeId());
        this.comments.set(tag.getComments());
        this.icon.set(tag.getIcon());
        // The useTagType flags are sent next to the tag's own filter, threshold and vote values,
        // and the values are copied whatever the flags hold.
        this.useTagTypeFilter.set(tag.isUseTagTypeFilter());
        this.useAverageFilter.set(tag.isUseAverageFilter());
        this.useKalmanFilter.set(tag.isUseKalmanFilter());
        this.averageFilterSampleTimeLength.set(tag.getAverageFilterSampleTimeLength());
        this.kalmanFilterLevel.set(tag.getKalmanFilterLevel());
        this.useTagTypeTagOnlineThreshold.set(tag.isUseTagTypeTagOnlineThreshold());
        this.tagOnlineThreshold.set(tag.getTagOnlineThreshold());
        this.useTagTypeVoteTrigger.set(tag.isUseTagTypeVoteTrigger());
        this.voteTriggerOnSeqDifferent.set(tag.isVoteTriggerOnSeqDifferent());
        this.voteTriggerOnNewSeqCalculated.set(tag.isVoteTriggerOnNewSeqCalculated());
        this.voteTriggerOnCalculatedDelayTime.set(tag.getVoteTriggerOnCalculatedDelayTime());
        //计算校验和
        this.pack_sum.set(this.calcSum());
        //将位置重设置为0
        this.getByteBuffer().position(0);
    }

}
