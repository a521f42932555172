/*
 * Wraps a vertex array without copying it.
 */
package com.zalnerel.rtle.comm;

/**
 * 由顶点数组构成的多边形
 */
public class Polygon {
	private Point2[] vertexes;

	public Polygon(Point2[] vertexes) {
		// The caller's array reference is kept and getVertexes returns that same array, so later
		// edits to it show through this polygon.
		this.vertexes = vertexes;
	}

	public Point2[] getVertexes() {
		return vertexes;
	}
}
