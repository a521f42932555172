/*
 * Takes a snapshot of the engine scheduling settings held by the RTLEAPI singleton and writes them
 * into a fixed-layout request, one getter per field. The header and checksum are added afterwards.
 * The instance is fetched again for each field, so each value is read at the moment its line runs.
 */
package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.RTLEAPI;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_RTLE_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * 提交RTLE内部调度参数 请求
 */
public class API_MESSAGE_C2S_RTLE_INFO_CLIENT
        extends API_MESSAGE_C2S_RTLE_INFO {

    public API_MESSAGE_C2S_RTLE_INFO_CLIENT() {

        // The origin maps longitude to X, latitude to Y and elevation to Z.
        this.originX.set(RTLEAPI.getInstance().getOrigin().getLongitude());
        this.originY.set(RTLEAPI.getInstance().getOrigin().getLatitude());
        this.originZ.set(RTLEAPI.getInstance().getOrigin().getElevation());
        // The algorithm choice and the calculation trigger settings are copied exactly as
        // returned, with no range check here.
        this.multilaterationAlgorithm.set(RTLEAPI.getInstance().getMultilaterationAlgorithm());
        this.calcTriggerMode.set(RTLEAPI.getInstance().getCalcTriggerMode());
        this.calcTriggerDelayTime.set(RTLEAPI.getInstance().getCalcTriggerDelayTime());
        this.calcAccuracy.set(RTLEAPI.getInstance().getCalcAccuracy());
        this.useAverageFilter.set(RTLEAPI.getInstance().isUseAverageFilter());
        this.useKalmanFilter.set(RTLEAPI.getInstance().isUseKalmanFilter());
        this.averageFilterSampleTimeLength.set(RTLEAPI.getInstance().getAverageFilterSampleTimeLength());
        this.kalmanFilterLevel.set(RTLEAPI.getInstance().getKalmanFilterLevel());
        // The monitor flags, online thresholds, vote-trigger and debug settings that follow are
        // each written straight from their getter.
        this.apiMonitorTagLocated.set(RTLEAPI.getInstance().isApiMonitorTagLocated());
        this.apiMonitorTagRangeMessage.set(RTLEAPI.getInstance().isApiMonitorTagRangeMessage());
        this.apiMonitorTagMessage.set(RTLEAPI.getInstance().isApiMonitorTagMessage());
        this.apiMonitorClockSyncMessage.set(RTLEAPI.getInstance().isApiMonitorClockSyncMessage());
        this.deviceOnlineThreshold.set(RTLEAPI.getInstance().getDeviceOnlineThreshold());
        this.tagOnlineThreshold.set(RTLEAPI.getInstance().getTagOnlineThreshold());
        this.voteTriggerOnSeqDifferent.set(RTLEAPI.getInstance().isVoteTriggerOnSeqDifferent());
        this.voteTriggerOnNewSeqCalculated.set(RTLEAPI.getInstance().isVoteTriggerOnNewSeqCalculated());
        this.voteTriggerOnCalculatedDelayTime.set(RTLEAPI.getInstance().getVoteTriggerOnCalculatedDelayTime());
        this.showRangeMessageDebugInfo.set(RTLEAPI.getInstance().isShowRangeMessageDebugInfo());
        this.showCSSyncMessageDebugInfo.set(RTLEAPI.getInstance().isShowCSSyncMessageDebugInfo());

        //请求包头
        this.pack_sign.set(0xAA55);
        // No field in this class is reallocated, so size() gives the same layout size whether it
        // runs before or after the content.
        this.pack_size.set(this.size());
        this.msg_type16.set(APIMessageType.C2S_MSG_TYPE_RTLE_INFO);//消息类型

        //计算校验和
        this.pack_sum.set(this.calcSum());
        //将位置重设置为0
        this.getByteBuffer().position(0);
    }

}
