/*
 * Requests removal of one anchor, either built from an id string with the anchor-remove type or
 * parsed from a buffer.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_ANCHOR_REMOVE  extends API_MESSAGE_S2C_COMMON_REMOVE {

    public API_MESSAGE_S2C_ANCHOR_REMOVE(String id) {
        super(id, APIMessageType.S2C_MSG_TYPE_ANCHOR_REMOVE);
    }
    public API_MESSAGE_S2C_ANCHOR_REMOVE(ByteBuffer bb) {
        super(bb);
    }

}
