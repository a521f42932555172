package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.Area;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_AREA_DATUM_MARKS;
import com.zalnerel.rtle.apimessage.STRUCT_DATUMMARK;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * Builds a packet listing an Area's datum marks, each with x, y, z and their incorrect
 * counterparts. The variable-length array is sized first, then the header, area id and count are
 * written. Each element is copied from the area, and the checksum and rewind come last.
 */
public class API_MESSAGE_C2S_AREA_DATUM_MARKS_CLIENT extends API_MESSAGE_C2S_AREA_DATUM_MARKS {

	public API_MESSAGE_C2S_AREA_DATUM_MARKS_CLIENT(Area area) {
		// A null datum mark array is sent as a count of 0 with an empty array instead of failing.
		int datumMarkCount = 0;
		if (area.getDatumMarks() != null)
			datumMarkCount = area.getDatumMarks().length;
		
		//设置变长结构数组的长度
		datum_marks = this.array(new STRUCT_DATUMMARK[datumMarkCount]);
		
		//为本消息包中除去datum_marks数组以外的字段赋值
		pack_sign.set(0xAA55);
		// Read after datum_marks is sized, so the recorded size follows the array length chosen
		// above.
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_AREA_DATUM_MARKS);
		
		id.set(area.getId());
		
		this.datum_mark_count.set(datumMarkCount);
		
		//为datum_mark结构数组的每个元素赋值
		for (int i = 0; i < datumMarkCount; i++) {
			// Element i of the packet mirrors element i of the area's array, so the order is kept.
			datum_marks[i].x.set(area.getDatumMarks()[i].getX());
			datum_marks[i].y.set(area.getDatumMarks()[i].getY());
			datum_marks[i].z.set(area.getDatumMarks()[i].getZ());
			
			datum_marks[i].incorrectX.set(area.getDatumMarks()[i].getIncorrectX());
			datum_marks[i].incorrectY.set(area.getDatumMarks()[i].getIncorrectY());
			datum_marks[i].incorrectZ.set(area.getDatumMarks()[i].getIncorrectZ());
		}
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
}
