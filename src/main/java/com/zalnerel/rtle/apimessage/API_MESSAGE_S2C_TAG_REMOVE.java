/*
 * Decodes a tag removal message, using API_MESSAGE_S2C_COMMON_REMOVE's layout and parsing without
 * change.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

/**
 * 删除定位标签消息
 */
public class API_MESSAGE_S2C_TAG_REMOVE extends API_MESSAGE_S2C_COMMON_REMOVE {
    public API_MESSAGE_S2C_TAG_REMOVE(ByteBuffer buffer) {
        super(buffer);
    }
}
