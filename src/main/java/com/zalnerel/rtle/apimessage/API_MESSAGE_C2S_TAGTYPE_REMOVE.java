package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

/**
 * Adds no members. Layout and parsing come entirely from API_MESSAGE_C2S_COMMON_REMOVE.
 */
public class API_MESSAGE_C2S_TAGTYPE_REMOVE extends API_MESSAGE_C2S_COMMON_REMOVE {
	public API_MESSAGE_C2S_TAGTYPE_REMOVE(ByteBuffer bb)
	{
		super(bb);
	}
}
