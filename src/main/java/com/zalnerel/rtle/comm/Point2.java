/*
 * Immutable two-dimensional point used as a polygon vertex.
 */
package com.zalnerel.rtle.comm;

/**
 * 二维坐标点, 多边形的顶点
 */
public class Point2 {
	private double x, y;

	public Point2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
