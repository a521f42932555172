package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_CLOCKSOURCE_INFO_ACK extends API_MESSAGE_S2C_COMMON_ACK {
    public API_MESSAGE_S2C_CLOCKSOURCE_INFO_ACK(String message_serial_no) {
        // Acknowledgement for clock source info, message type 1024.
        super(message_serial_no, (short) 1024);
    }
    public API_MESSAGE_S2C_CLOCKSOURCE_INFO_ACK(ByteBuffer bb) {
        super(bb);
    }
}
