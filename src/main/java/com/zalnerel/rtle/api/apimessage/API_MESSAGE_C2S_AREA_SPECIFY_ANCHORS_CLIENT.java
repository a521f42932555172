package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.Area;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_AREA_SPECIFY_ANCHORS;
import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

/**
 * Builds a packet listing the anchor ids an Area is restricted to. The id array is sized from the
 * area's list before the header size is taken. Then each id is copied in list order, and the
 * checksum and rewind finish the packet.
 */
public class API_MESSAGE_C2S_AREA_SPECIFY_ANCHORS_CLIENT extends API_MESSAGE_C2S_AREA_SPECIFY_ANCHORS {

	public API_MESSAGE_C2S_AREA_SPECIFY_ANCHORS_CLIENT(Area area) {
		// An empty list gives a count of 0 and an empty array.
		int aSpecifyAnchorCount = area.getSpecifyAnchorsId().size(); //指定区域使用的基站数量
		
		//设置变长结构数组的长度
		specifyAnchorsId = this.array(new APIStructExt.EUI64_M[aSpecifyAnchorCount]);
		
		//为本消息包中除去specify_anchors_id数组以外的字段赋值
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_AREA_SPECIFY_ANCHORS);
		
		id.set(area.getId());
		
		this.specifyAnchorCount.set(aSpecifyAnchorCount);
		
		//为specify_anchor_id数组的每个元素赋值
		for (int i = 0; i < aSpecifyAnchorCount; i++) {
			// Index i of the packet holds index i of the area's list.
			specifyAnchorsId[i].set(area.getSpecifyAnchorsId().get(i));
		}
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
}
