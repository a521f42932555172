/*
 * Uploads a user file: its bytes become an array of one-byte fields alongside the file name and
 * length. Header, size and checksum follow once the array exists.
 */
package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.UserFile;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_USERFILE_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * 上传用户文件
 */
public class API_MESSAGE_C2S_USERFILE_INFO_CLIENT
        extends API_MESSAGE_C2S_USERFILE_INFO {

    public API_MESSAGE_C2S_USERFILE_INFO_CLIENT(UserFile file) {
        //文件内容
        byte[] fc = file.getFileContent();
        // The array is allocated before size() runs so pack_size counts every content byte. A
        // 3-byte file gives fileSize 3 and three elements copied one by one.
        fileContent = array(new Unsigned8[fc.length]);

        //消息内容
        this.fileName.set(file.getFileName());
        this.fileSize.set(fc.length);

        for (int i = 0; i < fileContent.length; i++) {
            fileContent[i].set(fc[i]);
        }

        //请求包头
        this.pack_sign.set(0xAA55);
        this.pack_size.set(this.size());
        this.msg_type16.set(APIMessageType.C2S_MSG_TYPE_USERFILE_INFO);//消息类型

        //计算校验和
        this.pack_sum.set(this.calcSum());
        //将位置重设置为0
        this.getByteBuffer().position(0);
    }

}
