/*
 * Decodes a tag type removal message, using the layout and parsing of
 * API_MESSAGE_S2C_COMMON_REMOVE unchanged.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

/**
 * 删除类型消息，删除一个已经存在类型的消息
 */
public class API_MESSAGE_S2C_TAGTYPE_REMOVE extends API_MESSAGE_S2C_COMMON_REMOVE {

    public API_MESSAGE_S2C_TAGTYPE_REMOVE(ByteBuffer buf) {
        super(buf);
    }

}
