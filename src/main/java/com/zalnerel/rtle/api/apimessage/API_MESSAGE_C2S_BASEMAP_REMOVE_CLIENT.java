package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_COMMON_REMOVE;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * Builds a basemap removal packet that carries only the given id, with the checksum set last and
 * the buffer rewound to the start for sending.
 */
public class API_MESSAGE_C2S_BASEMAP_REMOVE_CLIENT extends API_MESSAGE_C2S_COMMON_REMOVE {

	public API_MESSAGE_C2S_BASEMAP_REMOVE_CLIENT(String id) {
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_BASEMAP_REMOVE);
		this.id.set(id);
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
}
