/*
 * Sends the debug area id list from RTLEAPI as a single comma-separated UTF-8 string. The
 * variable-length field is sized first so the packet size and checksum that follow include it.
 */
package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.RTLEAPI;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_RTLE_DB_AREA_PARAM;
import com.zalnerel.rtle.comm.APIMessageType;

import java.io.UnsupportedEncodingException;

/**
 * （调试用）设置数据库中的区域列表
 */
public class API_MESSAGE_C2S_RTLE_DB_AREA_PARAM_CLIENT
        extends API_MESSAGE_C2S_RTLE_DB_AREA_PARAM {

    public API_MESSAGE_C2S_RTLE_DB_AREA_PARAM_CLIENT() {

        byte[] temp_data = new byte[0];
        String temp_result = "";
        // The first id is taken as is and each later one is appended after a comma. For example,
        // ["R1","R2","R3"] gives "R1,R2,R3".
        for (String id : RTLEAPI.getInstance().getDebug_AreaList()) {
            if (temp_result.length() == 0) {
                temp_result = id;
            } else {
                temp_result += "," + id;
            }
        }
        try {
            temp_data = temp_result.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
        }

        // Sized by UTF-8 bytes, so an id with non-ASCII characters takes more room than its
        // character count. It must be allocated before size() is read.
        stringdata = new UTF8String(temp_data.length + 1);
        //消息内容
        // The value matches the allocated field length exactly.
        this.stringSize.set(temp_data.length + 1);
        this.stringdata.set(temp_result);

        //请求包头
        this.pack_sign.set(0xAA55);
        this.pack_size.set(this.size());
        this.msg_type16.set(APIMessageType.C2S_MSG_TYPE_RTLE_DB_AREA_PARAM);//消息类型

        //计算校验和
        this.pack_sum.set(this.calcSum());
        //将位置重设置为0
        this.getByteBuffer().position(0);
    }

}
