/*
 * Decodes a received guard area removal with the common removal layout.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_GUARD_AREA_REMOVE  extends API_MESSAGE_S2C_COMMON_REMOVE{
    public API_MESSAGE_S2C_GUARD_AREA_REMOVE(ByteBuffer bb) {
    	super(bb);
    }
}
