/*
 * Immutable record of one tag message: the constructor fixes every field, and getters expose the
 * tag id, sequence number, switch state and both voltages.
 */
package com.zalnerel.rtle.event;

public class RTLEEvent_TagMessage {
	private String tagId;  
	private long seq32; 
	private byte switchStatus;  
	private double powerVoltage; 
	private double batteryVoltage; 
	private double blinkInterval; 
	/**
	 * powerVoltage comes before batteryVoltage; both are doubles, so arguments passed in swapped
	 * order still compile without any error.
	 */
	public RTLEEvent_TagMessage(String tagId, long seq32, byte switchStatus, double powerVoltage, double batteryVoltage,
			double blinkInterval) {
		super();
		this.tagId = tagId;
		this.seq32 = seq32;
		this.switchStatus = switchStatus;
		this.powerVoltage = powerVoltage;
		this.batteryVoltage = batteryVoltage;
		this.blinkInterval = blinkInterval;
	}
	public String getTagId() {
		return tagId;
	}
	public long getSeq32() {
		return seq32;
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
	 
}
