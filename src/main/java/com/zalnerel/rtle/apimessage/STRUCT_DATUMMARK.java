/*
 * Six 64-bit floats with no message header: an x, y, z point followed by a second triple named
 * incorrectX, incorrectY and incorrectZ.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

public class STRUCT_DATUMMARK 
extends APIStructExt {
	public Float64			x = new Float64();
	public Float64			y = new Float64();
	public Float64			z = new Float64();

	public Float64			incorrectX = new Float64();
	public Float64			incorrectY = new Float64();
	public Float64			incorrectZ = new Float64();
}
