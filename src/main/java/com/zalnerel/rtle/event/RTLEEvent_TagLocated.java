/*
 * Holds one located tag with its area, position, switch state and voltages; every value is set
 * once by the constructor and exposed only through getters, so an instance cannot be changed after
 * creation.
 */
package com.zalnerel.rtle.event;

public class RTLEEvent_TagLocated {
	private String id;
	private long seq32;
	private String areaId ;
	private double x;
 
	private double y;
 
	private double z; 
	private byte switchStatus;
 
	private double batteryVoltage ;
 
	private double powerVoltage;
	public RTLEEvent_TagLocated(String id, long seq32, String areaId, double x, double y, double z, byte switchStatus,
			double batteryVoltage, double powerVoltage) {
		super();
		this.id = id;
		this.seq32 = seq32;
		this.areaId = areaId;
		this.x = x;
		this.y = y;
		this.z = z;
		this.switchStatus = switchStatus;
		this.batteryVoltage = batteryVoltage;
		this.powerVoltage = powerVoltage;
	}
	public String getId() {
		return id;
	} 
	/**
	 * Returns the same seq32 that the constructor received; only the getter name differs from the
	 * field name.
	 */
	public long getLocateSeq32() {
		return seq32;
	} 
	public String getAreaId() {
		return areaId;
	}
 
	public double getX() {
		return x;
	}
 
	public double getY() {
		return y;
	}
 
	public double getZ() {
		return z;
	}
 
	public double getBatteryVoltage() {
		return batteryVoltage;
	}
 
	public double getPowerVoltage() {
		return powerVoltage;
	}
 
	public byte getSwitchStatus() {
		return switchStatus;
	} 
}
