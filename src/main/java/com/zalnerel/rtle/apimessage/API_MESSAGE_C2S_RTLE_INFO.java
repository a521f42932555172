/*
 * Engine-wide settings sent from client to server. After the shared header it carries the origin
 * coordinates, multilateration algorithm, calculation trigger mode and delay, accuracy, average
 * and Kalman filter switches with their parameters, monitor switches, device and tag online
 * thresholds, vote-trigger rules and two debug-output switches. The buffer constructor binds
 * everything from offset 0.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_RTLE_INFO extends APIStructExt {
	public Unsigned16 pack_sign      = new Unsigned16();
	public Unsigned32 pack_size      = new Unsigned32();
	public Unsigned8  pack_sum       = new Unsigned8();
	public Unsigned16 msg_type16     = new Unsigned16();
		
	public Float64    originX        = new Float64();
	public Float64    originY        = new Float64();
	public Float64    originZ        = new Float64();
	public Unsigned8  multilaterationAlgorithm = new Unsigned8();
	public Unsigned8  calcTriggerMode        	= new Unsigned8();
	/**
	 * The calculation delay is a 32-bit unsigned value, while the vote-trigger delay further down
	 * is only 16-bit.
	 */
	public Unsigned32 calcTriggerDelayTime  	  	= new Unsigned32();
	public Float64    calcAccuracy         			= new Float64();
	public Bool       useAverageFilter    			= new Bool();
	public Bool       useKalmanFilter    			= new Bool();
	public Unsigned16 averageFilterSampleTimeLength = new Unsigned16();
	public Unsigned16 kalmanFilterLevel   			= new Unsigned16();
	public Bool       apiMonitorTagLocated        = new Bool();
	public Bool       apiMonitorTagRangeMessage   = new Bool();
	public Bool       apiMonitorTagMessage        = new Bool();
	public Bool       apiMonitorClockSyncMessage  = new Bool();
	/**
	 * Device and tag online thresholds are both 32-bit. TAGTYPE_INFO and TAG_INFO each carry their
	 * own tagOnlineThreshold of the same width.
	 */
	public Unsigned32  deviceOnlineThreshold      = new Unsigned32();
	public Unsigned32  tagOnlineThreshold         = new Unsigned32();
	public Bool       voteTriggerOnSeqDifferent                = new Bool();
	public Bool       voteTriggerOnNewSeqCalculated                = new Bool();
	public Unsigned16 voteTriggerOnCalculatedDelayTime = new Unsigned16();
	
	public Bool       showRangeMessageDebugInfo                = new Bool();
	public Bool       showCSSyncMessageDebugInfo                = new Bool();
	
	public API_MESSAGE_C2S_RTLE_INFO() {
	}
	
	public API_MESSAGE_C2S_RTLE_INFO(ByteBuffer bb)
	{
		this.setByteBuffer(bb, 0);
	}
}
