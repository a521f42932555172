/*
 * Wire layout of one vertex: two little-endian 64-bit floats packed back to back.
 */
package com.zalnerel.rtle.comm;

/**
 * 多边形的一个顶点
 */
public class STRUCT_VERTEX extends APIStructExt {
	public Float64 x = new Float64();
	public Float64 y = new Float64();
}
