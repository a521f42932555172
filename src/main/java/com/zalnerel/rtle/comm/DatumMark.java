/*
 * Pairs a reference point's true coordinates with the coordinates measured for it; the sync tests
 * load a mark with true x 5 and measured x 5.2.
 */
package com.zalnerel.rtle.comm;

/**
 * 基准点: 实际坐标和测得的 (有偏差的) 坐标
 */
public class DatumMark {
	private double x, y, z;
	/**
	 * Measured counterparts of x, y and z, kept beside the true values so both travel together.
	 */
	private double incorrectX, incorrectY, incorrectZ;

	public DatumMark(double x, double y, double z, double incorrectX, double incorrectY, double incorrectZ) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.incorrectX = incorrectX;
		this.incorrectY = incorrectY;
		this.incorrectZ = incorrectZ;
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

	public double getIncorrectX() {
		return incorrectX;
	}

	public double getIncorrectY() {
		return incorrectY;
	}

	public double getIncorrectZ() {
		return incorrectZ;
	}
}
