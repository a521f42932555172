package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

@SuppressWarnings("serial")
public class API_MESSAGE_S2C_RTLE_INFO extends APIStructExt {
	public Unsigned16		pack_sign		= new Unsigned16(this);
	public Unsigned32		pack_size		= new Unsigned32(this);
	public Unsigned8		pack_sum		= new Unsigned8(this);
	public Unsigned16		msg_type16		= new Unsigned16(this);
	/**
	 * The origin coordinates are three 64-bit floats, 24 bytes right after the header.
	 */
	public Float64			originX			= new Float64(this);
	public Float64			originY			= new Float64(this);
	public Float64			originZ			= new Float64(this);
	public Unsigned8		multilaterationAlgorithm		= new Unsigned8(this);
	public Unsigned8		calcTriggerMode			= new Unsigned8(this);
	/**
	 * Stored as an unsigned 32-bit value.
	 */
	public Unsigned32		calcTriggerDelayTime			= new Unsigned32(this);
	public Float64			calcAccuracy	= new Float64(this);
	public Bool			    useAverageFilter				= new Bool(this);
	public Bool			    useKalmanFilter				= new Bool(this);
	public Unsigned16		averageFilterSampleTimeLength	= new Unsigned16(this);
	public Unsigned16		kalmanFilterLevel				= new Unsigned16(this);
	public Bool			    apiMonitorTagLocated				= new Bool(this);
	public Bool			    apiMonitorTagRangeMessage			= new Bool(this);
	public Bool			    apiMonitorTagMessage				= new Bool(this);
	public Bool			    apiMonitorClockSyncMessage				= new Bool(this);
	/**
	 * Both online thresholds are unsigned 32-bit fields.
	 */
	public Unsigned32		deviceOnlineThreshold			= new Unsigned32(this);
	public Unsigned32		tagOnlineThreshold				= new Unsigned32(this);
	public Bool			    voteTriggerOnSeqDifferent				= new Bool(this);
	public Bool			    voteTriggerOnNewSeqCalculated				= new Bool(this);
	public Unsigned16		voteTriggerOnCalculatedDelayTime					= new Unsigned16(this);
	public Bool			    showRangeMessageDebugInfo				= new Bool(this);
	public Bool			    showCSSyncMessageDebugInfo				= new Bool(this);
	
	/**
	 * Maps every field onto the received buffer at offset 0.
	 */
	public API_MESSAGE_S2C_RTLE_INFO(ByteBuffer bb) {
		this.setByteBuffer(bb, 0);
	}
	
	public API_MESSAGE_S2C_RTLE_INFO(){
		
	}
}
