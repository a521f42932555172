package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_ANCHOR_REMOVE  extends API_MESSAGE_S2C_COMMON_REMOVE {

    /**
     * Removal request carrying message type 1013.
     */
    public API_MESSAGE_S2C_ANCHOR_REMOVE(String message_serial_no) {
        super(message_serial_no, (short) 1013);
    }
    public API_MESSAGE_S2C_ANCHOR_REMOVE(ByteBuffer bb) {
        super(bb);
    }

}
