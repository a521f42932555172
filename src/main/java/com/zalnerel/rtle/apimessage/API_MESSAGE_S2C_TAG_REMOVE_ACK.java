/*
 * Builds a tag removal acknowledgement from an id with S2C_MSG_TYPE_TAG_REMOVE_ACK, or decodes one
 * from a buffer, via API_MESSAGE_S2C_COMMON_ACK.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_TAG_REMOVE_ACK extends API_MESSAGE_S2C_COMMON_ACK {
    public API_MESSAGE_S2C_TAG_REMOVE_ACK(String id) {
        super(id, APIMessageType.S2C_MSG_TYPE_TAG_REMOVE_ACK);
    }

    public API_MESSAGE_S2C_TAG_REMOVE_ACK(ByteBuffer buf) {
        super(buf);
    }
}
