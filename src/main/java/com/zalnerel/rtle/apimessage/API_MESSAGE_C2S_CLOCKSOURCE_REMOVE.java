/*
 * Names the common remove message for clock sources and adds no fields.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_CLOCKSOURCE_REMOVE extends API_MESSAGE_C2S_COMMON_REMOVE {
	public API_MESSAGE_C2S_CLOCKSOURCE_REMOVE(ByteBuffer bb){
		super(bb);
	}
}
