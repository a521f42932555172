package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.Floor;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_FLOOR_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * Builds a floor packet from a Floor, copying its id, name, comments and ground flag. The checksum
 * comes after these fields, and the buffer is then rewound.
 */
public class API_MESSAGE_C2S_FLOOR_INFO_CLIENT extends API_MESSAGE_C2S_FLOOR_INFO {

	public API_MESSAGE_C2S_FLOOR_INFO_CLIENT(Floor floor) {
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_FLOOR_INFO);
		
		id.set(floor.getId());
		name.set(floor.getName());
		comments.set(floor.getComments());
		ground.set(floor.isGround());
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
	
}
