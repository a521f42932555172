/*
 * Builds an add-or-edit user request: the user's parameter map becomes UTF-8 key=value lines in a
 * variable-length field. The fixed fields are filled alongside it, and the checksum comes last.
 */
package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.User;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_USER_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

import java.io.UnsupportedEncodingException;

/**
 * 添加/编辑用户信息 请求
 */
public class API_MESSAGE_C2S_USER_INFO_CLIENT extends API_MESSAGE_C2S_USER_INFO {

    public API_MESSAGE_C2S_USER_INFO_CLIENT(User user) {

        String param_string = "";
        // Lines follow the map's key order, and '=' in a value is doubled, so {k: "a=b"} gives
        // "k=a==b\r\n". A null value throws NullPointerException.
        for (String key : user.getParamList().keySet()) {
            String value = user.getParamList().get(key);
            value = value.replace("=", "==");
            param_string += key + "=" + value + "\r\n";
        }

        byte[] temp_data = new byte[0];
        try {
            temp_data = param_string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
        }
        // Allocated before size() so pack_size includes it. For "k=v\r\n" (5 bytes) the field
        // holds 6 and paramSize below becomes 7.
        this.paramString = new UTF8String(temp_data.length + 1);

        //请求包头
        this.pack_sign.set(0xAA55);
        this.pack_size.set(this.size());
        this.msg_type16.set(APIMessageType.C2S_MSG_TYPE_USER_INFO);//消息类型
        //消息内容
        this.enable.set(user.isEnable());
        this.name.set(user.getName());
        // The password field takes the value of getMD5Password(), not a raw password.
        this.password.set(user.getMD5Password());
        this.fullName.set(user.getFullName());
        this.comments.set(user.getComments());
        this.role.set(user.getRole());

        this.paramSize.set(temp_data.length + 2);
        this.paramString.set(param_string);

        //计算校验和
        this.pack_sum.set(this.calcSum());
        //将位置重设置为0
        this.getByteBuffer().position(0);
    }

}
