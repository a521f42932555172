package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.Floor;
import com.zalnerel.rtle.apimessage.API_MESSAGE_COMMON_SUB_ID_LIST;
import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

/**
 * 	Floor -> Area 关系表
 */
public class API_MESSAGE_C2S_FLOOR_AREAS_CLIENT extends API_MESSAGE_COMMON_SUB_ID_LIST{

	/**
	 * Sends the floor-to-area link list: the floor id, the count and each area id in list order.
	 */
	public API_MESSAGE_C2S_FLOOR_AREAS_CLIENT(Floor floor) {
		int areaCount = floor.getAreaIds().size();
		// Sized before size() is read, so the packet length follows the number of areas; an empty
		// list gives an empty array.
		ids = this.array(new APIStructExt.EUI64_M[areaCount]);
		
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_FLOOR_AREAS);
		
		id.set(floor.getId());		
		count.set(areaCount);
		
		for (int i = 0; i < areaCount; i ++) {
			ids[i].set(floor.getAreaIds().get(i));
		}
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);		
	}

}
