/*
 * Immutable geographic point; the sync tests expect the engine origin to load as longitude 106.7,
 * latitude 26.5 and elevation 1100.5.
 */
package com.zalnerel.rtle.comm;

/**
 * 经纬度坐标点
 */
public class LonLatPoint {
	private double longitude;
	private double latitude;
	private double elevation;

	public LonLatPoint(double longitude, double latitude, double elevation) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.elevation = elevation;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getElevation() {
		return elevation;
	}
}
