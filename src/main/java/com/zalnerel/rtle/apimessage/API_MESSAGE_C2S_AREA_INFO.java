/*
 * Maps an area's settings message onto a ByteBuffer. It holds a header, an enable flag, an id, a
 * name and a comment, then the clock source id, location dimensionality, default height, trigger,
 * filter switches and settings, and an out-of-area discard flag.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_AREA_INFO extends APIStructExt {
	public Unsigned16   		pack_sign = new Unsigned16();
	public Unsigned32   		pack_size = new Unsigned32();
	public Unsigned8    		pack_sum  = new Unsigned8();
	public Unsigned16      		msg_type16= new Unsigned16();
	public Bool 				enable    = new Bool();						//是否启用
	public EUI64_M				id 		  = new EUI64_M();					//id标识
	public UTF8String     		name	  = new UTF8String(66);	//名字
	
	//下面添加属性
	public UTF8String			comments  = new UTF8String(255); 	//注释
	
	public EUI64_M				clockSourceId = new EUI64_M();				//时钟源的id
	public Unsigned8			locationDimensionality = new Unsigned8();	//2d or 3d
	public Float64				defaultZ  = new Float64();					//默认高度
	public Unsigned8			locationTrigger  = new Unsigned8();
	public Bool 				useAverageFilter = new Bool();
	public Bool 				useKalmanFilter  = new Bool();
	public Unsigned16			averageFilterSampleTimeLength  = new Unsigned16();
	public Unsigned16			kalmanFilterLevel  = new Unsigned16();
	public Bool 				discardPointsOfOutOfArea = new Bool(); 
	
	public API_MESSAGE_C2S_AREA_INFO(){
		super();
	}
	
	//读取并且重置指示器到0
	public API_MESSAGE_C2S_AREA_INFO(ByteBuffer bb){
		super();
		// Every field has a fixed size, so one bind at offset 0 is enough and no array has to be
		// sized.
		setByteBuffer(bb,0);
	}
}
