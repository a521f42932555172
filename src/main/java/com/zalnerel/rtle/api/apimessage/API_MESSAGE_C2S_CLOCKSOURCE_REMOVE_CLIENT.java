package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_COMMON_REMOVE;

public class API_MESSAGE_C2S_CLOCKSOURCE_REMOVE_CLIENT extends API_MESSAGE_C2S_COMMON_REMOVE {

	public API_MESSAGE_C2S_CLOCKSOURCE_REMOVE_CLIENT(String id) {
		pack_sign.set(43605);
		pack_size.set(size());
		// Type 2024 marks this common remove as a clock source removal.
		msg_type16.set(2024);
		this.id.set(id);
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
}
