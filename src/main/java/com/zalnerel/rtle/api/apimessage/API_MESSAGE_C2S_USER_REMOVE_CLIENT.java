/*
 * Builds the request that deletes the user with the given user name. The header, type and name are
 * written first, then the checksum is computed and the buffer rewound.
 */
package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_USER_REMOVE;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * 删除用户信息 请求
 */
public class API_MESSAGE_C2S_USER_REMOVE_CLIENT extends API_MESSAGE_C2S_USER_REMOVE {

    public API_MESSAGE_C2S_USER_REMOVE_CLIENT(String username) {
        //请求包头
        this.pack_sign.set(0xAA55);
        this.pack_size.set(this.size());
        this.msg_type16.set(APIMessageType.C2S_MSG_TYPE_USER_REMOVE);//消息类型

        //消息内容
        this.name.set(username);

        //计算校验和
        this.pack_sum.set(this.calcSum());
        //将位置重设置为0
        this.getByteBuffer().position(0);
    }

}
