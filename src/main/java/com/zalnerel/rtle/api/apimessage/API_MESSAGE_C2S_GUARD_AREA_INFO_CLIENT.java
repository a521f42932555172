package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.GuardArea;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GUARD_AREA_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * Builds a guard area packet from a GuardArea. It copies the identity, floor id, trigger mode,
 * detection time length and the minimum point counts for in and out actions. Then it sets the
 * checksum and rewinds the buffer.
 */
public class API_MESSAGE_C2S_GUARD_AREA_INFO_CLIENT extends API_MESSAGE_C2S_GUARD_AREA_INFO {

	public API_MESSAGE_C2S_GUARD_AREA_INFO_CLIENT(GuardArea ga) {
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_GUARD_AREA_INFO);
		
		enable.set(ga.isEnable());
		id.set(ga.getId());
		name.set(ga.getName());
		comments.set(ga.getComments());
		floorId.set(ga.getFloorId());
		// The int trigger mode is narrowed to short for the packet field.
		triggerMode.set((short) ga.getTriggerMode());
		detectQueueTimeLength.set(ga.getDetectQueueTimeLength());
		inActionMinPointsNum.set(ga.getInActionMinPointsNum());
		outActionMinPointsNum.set(ga.getOutActionMinPointsNum());

		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
}
