/*
 * Immutable record linking a tag id and sequence number to an anchor id and clock source id, with
 * switch state, voltages and two power levels; the constructor sets every field and the getters
 * return the values unchanged.
 */
package com.zalnerel.rtle.event;

public class RTLEEvent_TagRangeMessage {
	private String tagId;   
	private long seq32;
	private byte switchStatus;  
	private double powerVoltage; 
	private double batteryVoltage;  
	private String anchorId; 
	private String clockSourceId; 
	private double firstPathPowerLevel; 
	private double receiveSignalPowerLevel; 
	/**
	 * Several neighbouring parameters share a type (powerVoltage and batteryVoltage, anchorId and
	 * clockSourceId, and the two power levels), so an argument mix-up compiles silently. The
	 * assignments below run in a different order from the parameters, but each field still
	 * receives its own argument.
	 */
	public RTLEEvent_TagRangeMessage(String tagId, long seq32, byte switchStatus, double powerVoltage,double batteryVoltage,
			String anchorId, String clockSourceId, double firstPathPowerLevel, double receiveSignalPowerLevel) {
		super();
		this.tagId = tagId;
		this.seq32 = seq32;
		this.switchStatus = switchStatus;
		this.anchorId = anchorId;
		this.clockSourceId = clockSourceId;
		this.powerVoltage = powerVoltage;
		this.batteryVoltage = batteryVoltage;
		this.firstPathPowerLevel = firstPathPowerLevel;
		this.receiveSignalPowerLevel = receiveSignalPowerLevel;
	}
	public String getTagId() {
		return tagId;
	}
	public long getSeq32() {
		return seq32;
	}
	public String getAnchorId() {
		return anchorId;
	}
	public String getClockSourceId() {
		return clockSourceId;
	}
	public double getPowerVoltage() {
		return powerVoltage;
	}
	public double getBatteryVoltage() {
		return batteryVoltage;
	}
	public byte getSwitchStatus() {
		return switchStatus;
	}
	public double getFirstPathPowerLevel() {
		return firstPathPowerLevel;
	}
	public double getReceiveSignalPowerLevel() {
		return receiveSignalPowerLevel;
	}
	 
}
