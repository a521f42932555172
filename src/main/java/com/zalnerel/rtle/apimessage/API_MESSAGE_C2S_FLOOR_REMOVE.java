/*
 * Names the common remove message for floors and adds no fields.
 */
package com.zalnerel.rtle.apimessage;

import java.nio.ByteBuffer;

//这几个类没实质，就一个名字，方便理解。
public class API_MESSAGE_C2S_FLOOR_REMOVE extends API_MESSAGE_C2S_COMMON_REMOVE {
	public API_MESSAGE_C2S_FLOOR_REMOVE(ByteBuffer bb){
		super(bb);
	}
}
