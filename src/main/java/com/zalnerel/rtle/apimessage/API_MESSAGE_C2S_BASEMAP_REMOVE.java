package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

/**
 * Basemap removal message; same layout as the common remove message.
 */
public class API_MESSAGE_C2S_BASEMAP_REMOVE extends API_MESSAGE_C2S_COMMON_REMOVE{
	public API_MESSAGE_C2S_BASEMAP_REMOVE(ByteBuffer bb){
		super(bb);
	}
}
