/*
 * Anchor-parameter message that adds nothing to its parent string message; both constructors defer
 * to the parent.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_RTLE_DB_ANCHOR_PARAM extends API_MESSAGE_STRING {
	public API_MESSAGE_C2S_RTLE_DB_ANCHOR_PARAM() {
	}
	
	public API_MESSAGE_C2S_RTLE_DB_ANCHOR_PARAM(ByteBuffer bb) {
		super(bb);
	}
}
