package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.ClockSource;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_CLOCKSOURCE_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * Builds a clock source packet from a ClockSource, copying its id, name, x/y/z position and
 * comments. The checksum is set after these fields, and the buffer is rewound.
 */
public class API_MESSAGE_C2S_CLOCKSOURCE_INFO_CLIENT extends API_MESSAGE_C2S_CLOCKSOURCE_INFO {

	public API_MESSAGE_C2S_CLOCKSOURCE_INFO_CLIENT(ClockSource cs) {
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_CLOCKSOURCE_INFO);
		
		id.set(cs.getId());
		name.set(cs.getName());
		x.set(cs.getX());
		y.set(cs.getY());
		z.set(cs.getZ());
		comments.set(cs.getComments());
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
}
