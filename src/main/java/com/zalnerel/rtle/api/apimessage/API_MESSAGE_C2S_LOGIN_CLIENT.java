/*
 * Builds a login request from a user name and password. Both go into fixed fields, then the
 * checksum is computed and the buffer is rewound so a reader starts at its first byte.
 */
package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_LOGIN;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * 客户端登录信息
 */
public class API_MESSAGE_C2S_LOGIN_CLIENT extends API_MESSAGE_C2S_LOGIN {

    public API_MESSAGE_C2S_LOGIN_CLIENT(String userName, String password) {
        //请求包头
        this.pack_sign.set(0xAA55);
        this.pack_size.set(this.size());
        this.msg_type16.set(APIMessageType.C2S_MSG_TYPE_LOGIN);//消息类型
        //消息内容
        this.name.set(userName);
        this.password.set(password);

        //计算校验和
        this.pack_sum.set(this.calcSum());
        //将位置重设置为0
        this.getByteBuffer().position(0);
    }

}
