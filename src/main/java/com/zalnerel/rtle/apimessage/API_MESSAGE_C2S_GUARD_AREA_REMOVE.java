/*
 * Guard-area remove message with no fields of its own; the parent's buffer constructor does all
 * the parsing.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_GUARD_AREA_REMOVE extends API_MESSAGE_C2S_COMMON_REMOVE {
	public API_MESSAGE_C2S_GUARD_AREA_REMOVE(ByteBuffer bb)
	{
		super(bb);
	}
}
