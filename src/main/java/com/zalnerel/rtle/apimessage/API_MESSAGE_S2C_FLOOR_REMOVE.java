/*
 * Decodes a received floor removal using the common removal layout unchanged.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_FLOOR_REMOVE  extends API_MESSAGE_S2C_COMMON_REMOVE{
    public API_MESSAGE_S2C_FLOOR_REMOVE(ByteBuffer bb) {
    	super(bb);
    }
}
