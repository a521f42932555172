/*
 * Client-to-server message defining one tag: enable flag, id, the id of its tag type, name,
 * comments and icon. After those come filter, online-threshold and vote-trigger groups with the
 * same fields as TAGTYPE_INFO, except that each group's flag names the tag type instead of the
 * engine.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_TAG_INFO extends APIStructExt {
	public Unsigned16 pack_sign      = new Unsigned16();
	public Unsigned32 pack_size      = new Unsigned32();
	public Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16     = new Unsigned16();
	
	public Bool       enable         = new Bool();
	public EUI64_M    id             = new EUI64_M();
	/**
	 * Links the tag to a tag type through the tag type's EUI64 id.
	 */
	public EUI64_M	  tagTypeId		 = new EUI64_M();
	public UTF8String name           = new UTF8String(66);
	public UTF8String comments       = new UTF8String(255);
	public UTF8String icon           = new UTF8String(255);
	public Bool		useTagTypeFilter             = new Bool();
	public Bool		useAverageFilter             = new Bool();
	public Bool		useKalmanFilter             = new Bool();
	public Unsigned16 averageFilterSampleTimeLength = new Unsigned16();
	public Unsigned16 kalmanFilterLevel = new Unsigned16();
	public Bool		useTagTypeTagOnlineThreshold = new Bool();
	public Unsigned32 tagOnlineThreshold = new Unsigned32();
	public Bool		useTagTypeVoteTrigger = new Bool();
	public Bool 	voteTriggerOnSeqDifferent = new Bool();
	public Bool 	voteTriggerOnNewSeqCalculated = new Bool();
	public Unsigned16 voteTriggerOnCalculatedDelayTime = new Unsigned16();
	public API_MESSAGE_C2S_TAG_INFO() {
	}
	
	public API_MESSAGE_C2S_TAG_INFO(ByteBuffer bb)
	{
		this.setByteBuffer(bb, 0);
	}
}
