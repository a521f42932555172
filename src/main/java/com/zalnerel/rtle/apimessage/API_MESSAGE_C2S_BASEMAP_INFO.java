/*
 * Maps a basemap's settings message onto a ByteBuffer. It holds a header, an id, fixed-length
 * strings of 66, 255 and 1024 for the name, comment and bitmap file name, a type byte, and doubles
 * for center, opacity, rotation and x/y scale.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_BASEMAP_INFO extends APIStructExt {
	public Unsigned16   		        pack_sign             = new Unsigned16();
	public Unsigned32   		        pack_size             = new Unsigned32();
	public Unsigned8    		        pack_sum              = new Unsigned8();
	public Unsigned16      		        msg_type16            = new Unsigned16();
	public EUI64_M					    id 		              = new EUI64_M();
	public UTF8String     		        name	              = new UTF8String(66);	//名字
	
	public UTF8String			        comments  		      = new UTF8String(255); 	//注释
	public Unsigned8                    basemapType           = new Unsigned8();
	public UTF8String     	            basemapBitmapFilename = new UTF8String(1024);
	public Float64				        centerX               = new Float64();
	public Float64                      centerY    			  = new Float64();
	public Float64						opacity		          = new Float64();
	public Float64						rotate				  = new Float64();
	public Float64						scaleX				  = new Float64();
	public Float64						scaleY				  = new Float64();
	public API_MESSAGE_C2S_BASEMAP_INFO()
	{
		super();
	}
	
	public API_MESSAGE_C2S_BASEMAP_INFO(ByteBuffer bb)
	{
		super();
		// Every field has a fixed size, so no count has to be read before this single bind at
		// offset 0.
		setByteBuffer(bb, 0);
	}
}
