package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.Area;
import com.zalnerel.rtle.api.ClockSource;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_AREA_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * Builds an area settings packet from an Area. It copies the identity, clock source id, location
 * mode, default height and filter options into the fixed fields. Then it sets the checksum and
 * rewinds the buffer.
 */
public class API_MESSAGE_C2S_AREA_INFO_CLIENT extends API_MESSAGE_C2S_AREA_INFO {

	public API_MESSAGE_C2S_AREA_INFO_CLIENT(Area area) {
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_AREA_INFO);
		
		enable.set(area.isEnable());
		id.set(area.getId());
		name.set(area.getName());
		comments.set(area.getComments());
		ClockSource cs = area.getClockSource();
		if (cs != null) {
			clockSourceId.set(cs.getId());
		}
		else {
			// With no clock source, a warning goes to stderr and an empty id is sent instead of
			// failing.
			System.err.println("发给服务器的时钟不存在！！请注意检查");
			clockSourceId.set("");
		}
		
		// The int getters are narrowed to short to fit the packet fields, so values outside the
		// short range wrap.
		locationDimensionality.set((short) area.getLocationDimensionality());
		defaultZ.set(area.getDefaultZ());
		locationTrigger.set((short) area.getLocationTrigger());
		useAverageFilter.set(area.isUseAverageFilter());
		useKalmanFilter.set(area.isUseKalmanFilter());
		averageFilterSampleTimeLength.set(area.getAverageFilterSampleTimeLength());
		kalmanFilterLevel.set(area.getKalmanFilterLevel());
		discardPointsOfOutOfArea.set(area.isDiscardPointsOfOutOfArea());
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
}
