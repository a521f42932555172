/*
 * Immutable three-coordinate point whose values are set once in the constructor.
 */
package com.zalnerel.rtle.comm;

/**
 * 三维坐标点
 */
public class Point {
	private double x, y, z;

	public Point(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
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
}
