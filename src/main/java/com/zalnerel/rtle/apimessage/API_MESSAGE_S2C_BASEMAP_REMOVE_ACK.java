package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_BASEMAP_REMOVE_ACK extends API_MESSAGE_S2C_COMMON_ACK {

    public API_MESSAGE_S2C_BASEMAP_REMOVE_ACK(String message_serial_no) {
        // Acknowledgement for basemap removal, message type 1065.
        super(message_serial_no, (short) 1065);
    }
    public API_MESSAGE_S2C_BASEMAP_REMOVE_ACK(ByteBuffer bb) {
        super(bb);
    }
}
