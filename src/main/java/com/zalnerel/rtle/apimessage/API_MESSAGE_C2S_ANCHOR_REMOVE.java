/*
 * Names the common remove message for anchors and adds no fields of its own.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_ANCHOR_REMOVE extends API_MESSAGE_C2S_COMMON_REMOVE {
	public API_MESSAGE_C2S_ANCHOR_REMOVE(ByteBuffer bb){
		super(bb);
	}
}
