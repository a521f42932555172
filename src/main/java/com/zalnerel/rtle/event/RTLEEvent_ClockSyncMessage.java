/*
 * Carries one clock-sync reading as a plain holder: the constructor copies every argument into a
 * public, mutable field, and readers access the fields directly.
 */
package com.zalnerel.rtle.event;

public class RTLEEvent_ClockSyncMessage {
	public String clockSourceId;  
	public long seq32;  
	/**
	 * The "" default never survives construction, since the constructor overwrites it with its
	 * argument, null included.
	 */
	public String anchorId="";  
	public double ppm;  
	public double firstPathPowerLevel;  
	public double receiveSignalPowerLevel;  
	public int maxNoise; 
	public int stdNoise; 
	public short uwbModuleNo;

	public RTLEEvent_ClockSyncMessage(String clockSourceId, long seq32, String anchorId, double ppm,
			double firstPathPowerLevel, double receiveSignalPowerLevel, int maxNoise, int stdNoise,short uwbModuleNo) {
		super();
		this.clockSourceId = clockSourceId;
		this.seq32 = seq32;
		this.anchorId = anchorId;
		this.ppm = ppm;
		this.firstPathPowerLevel = firstPathPowerLevel;
		this.receiveSignalPowerLevel = receiveSignalPowerLevel;
		this.maxNoise = maxNoise;
		this.stdNoise = stdNoise;
		this.uwbModuleNo=uwbModuleNo;
	} 
}
