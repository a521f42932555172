package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.Floor;
import com.zalnerel.rtle.apimessage.API_MESSAGE_COMMON_SUB_ID_LIST;
import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

/**
 * 	Floor -> Basemap 关系表
 */
public class API_MESSAGE_C2S_FLOOR_BASEMAPS_CLIENT extends API_MESSAGE_COMMON_SUB_ID_LIST{

	/**
	 * Sends the floor-to-basemap link list: the floor id, the count and each basemap id in list
	 * order.
	 */
	public API_MESSAGE_C2S_FLOOR_BASEMAPS_CLIENT(Floor floor) {
		int basemapCount = floor.getBasemapIds().size();
		// Sized before size() is read, so the packet length follows the number of basemaps; an
		// empty list gives count 0 and an empty array.
		ids = this.array(new APIStructExt.EUI64_M[basemapCount]);
		
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_FLOOR_BASEMAPS);
		
		id.set(floor.getId());		
		count.set(basemapCount);
		
		for (int i = 0; i < basemapCount; i ++) {
			ids[i].set(floor.getBasemapIds().get(i));
		}
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);		
	}

}
