/*
 * Tag custom parameter message whose layout and decoding come wholly from API_MESSAGE_STRING;
 * neither constructor adds fields.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

public class API_MESSAGE_S2C_TAG_CUSTOM_PARAM extends API_MESSAGE_STRING {
    public API_MESSAGE_S2C_TAG_CUSTOM_PARAM() {

    }

    public API_MESSAGE_S2C_TAG_CUSTOM_PARAM(ByteBuffer buffer) {
        super(buffer);
    }
}
