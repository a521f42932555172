/*
 * Turns the RTLEAPI global parameter map into one UTF-8 text field of a request. That field is
 * sized to the encoded text before the header, size and checksum are filled in.
 */
package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.RTLEAPI;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_RTLE_CUSTOM_PARAM;
import com.zalnerel.rtle.comm.APIMessageType;

import java.io.UnsupportedEncodingException;

/**
 * C2S 自定义参数信息
 */
public class API_MESSAGE_C2S_RTLE_CUSTOM_PARAM_CLIENT
        extends API_MESSAGE_C2S_RTLE_CUSTOM_PARAM {

    public API_MESSAGE_C2S_RTLE_CUSTOM_PARAM_CLIENT() {
        String param_string = "";
        // Each entry becomes a key=value line ending in CRLF, in the map's key iteration order.
        // Any '=' inside a value is doubled, so {a: "x=1"} gives "a=x==1\r\n". A null value throws
        // NullPointerException at replace.
        for (String key : RTLEAPI.getInstance().getParamList().keySet()) {
            String value = RTLEAPI.getInstance().getParamList().get(key);
            value = value.replace("=", "==");
            param_string += key + "=" + value + "\r\n";
        }
        byte[] temp_data = new byte[0];
        try {
            temp_data = param_string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
        }
        // The length counts bytes, not characters: "a=1\r\n" is 5 bytes, so the field holds 6. An
        // empty map gives a 1-byte field.
        stringdata = new UTF8String(temp_data.length + 1);
        //消息内容
        // This value is the encoded byte count plus two, one more than the field allocated above.
        this.stringSize.set(temp_data.length + 2);
        this.stringdata.set(param_string);

        //请求包头
        this.pack_sign.set(0xAA55);
        this.pack_size.set(this.size());
        this.msg_type16.set(APIMessageType.C2S_MSG_TYPE_RTLE_CUSTOM_PARAM);//消息类型

        //计算校验和
        this.pack_sum.set(this.calcSum());
        //将位置重设置为0
        this.getByteBuffer().position(0);
    }

}
