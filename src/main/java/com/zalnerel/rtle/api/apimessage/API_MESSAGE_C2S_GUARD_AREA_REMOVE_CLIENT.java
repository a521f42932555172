/*
 * Builds the request that removes the guard area with the given id. The header, message type and
 * id are written first, and the checksum is computed last so it covers all of them.
 */
package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_COMMON_REMOVE;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * 删除电子围栏区域信息 请求
 */
public class API_MESSAGE_C2S_GUARD_AREA_REMOVE_CLIENT extends API_MESSAGE_C2S_COMMON_REMOVE {

    public API_MESSAGE_C2S_GUARD_AREA_REMOVE_CLIENT(String id) {
        //请求包头
        this.pack_sign.set(0xAA55);
        this.pack_size.set(this.size());
        this.msg_type16.set(APIMessageType.C2S_MSG_TYPE_GUARD_AREA_REMOVE);//消息类型
        //消息内容
        this.id.set(id);
        //计算校验和
        this.pack_sum.set(this.calcSum());
        //将位置重设置为0
        this.getByteBuffer().position(0);
    }

}
