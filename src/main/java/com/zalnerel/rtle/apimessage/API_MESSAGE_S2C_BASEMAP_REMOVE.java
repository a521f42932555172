/*
 * Base map removal request, parsed only from a received buffer.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_BASEMAP_REMOVE extends API_MESSAGE_S2C_COMMON_REMOVE {
    public API_MESSAGE_S2C_BASEMAP_REMOVE(ByteBuffer bb) {
        super(bb);
    }
}
