/*
 * Receives custom parameter text using its parent's string message layout, with only a buffer
 * constructor and an empty one.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_RTLE_CUSTOM_PARAM extends API_MESSAGE_STRING{
	public API_MESSAGE_S2C_RTLE_CUSTOM_PARAM(ByteBuffer bb) {
		super(bb);
	}
	
	public API_MESSAGE_S2C_RTLE_CUSTOM_PARAM(){

	}
}
