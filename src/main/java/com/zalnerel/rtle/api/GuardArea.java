/*
 * Holds one guard area's settings: enable flag, id, name, floor, comments, trigger mode, detection
 * thresholds and polygon. save() sends the current state to RTLE by building an info message and
 * then a polygon message from this object and adding both to the tail of RTLEClient's queue. The
 * shorter constructor leaves polygon null, and GuardAreas fills it later with setPolygon.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_GUARD_AREA_INFO_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_GUARD_AREA_POLYGON_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.comm.Polygon;

public class GuardArea {

	public final static int TRIGGER_MODE_IN 		= 0x01;				//标签进入警戒区触发报警事件
	public final static int TRIGGER_MODE_OUT 		= 0x02;				//标签离开警戒区触发报警事件
	/**
	 * IN_OR_OUT equals TRIGGER_MODE_IN | TRIGGER_MODE_OUT (0x01 | 0x02 = 0x03), so the modes
	 * combine as bit flags.
	 */
	public final static int TRIGGER_MODE_IN_OR_OUT 	= 0x03;				//标签进出警戒触发报警事件
	
	private boolean enable;
	private String id;
	private String name;
	private String comments;
	
	private String floorId;
	private int triggerMode;
	/**
	 * Neither constructor sets these three thresholds, so every new area starts at 1000, 3 and 3
	 * until a setter changes them.
	 */
	private int detectQueueTimeLength = 1000;
	private int inActionMinPointsNum = 3;
	private int outActionMinPointsNum = 3;
	
	private Polygon polygon;

	public GuardArea(boolean enable, String id, String name, String floorId, String comments, int triggerMode){
		this.enable = enable;
		this.id = id;
		this.name = name;
		this.floorId = floorId;
		this.comments = comments;
		this.triggerMode = triggerMode;
	}	
	
	/** @param polygon 警戒区的多边形 */
	public GuardArea(boolean enable, String id, String name, String floorId, String comments, int triggerMode, Polygon polygon){
		this.enable = enable;
		this.id = id;
		this.name = name;
		this.floorId = floorId;
		this.comments = comments;
		this.triggerMode = triggerMode;
		this.polygon = polygon;
	}
	
	public boolean isEnable(){ return this.enable;}
	public void setEnable(boolean enable){ this.enable = enable;}
	
	public String getId(){ return this.id;}
	public void setId(String id){this.id = id;}
	
	public String getName(){ return this.name;}
	public void setName(String name){this.name = name;}
	
	public String getFloorId(){ return this.floorId;}
	public void setFloorId(String floorId){this.floorId = floorId;}
	
	public String getComments(){ return this.comments;}
	public void setComments(String comments){this.comments = comments;}
	
	public Polygon getPolygon(){ return this.polygon; }
	public void setPolygon(Polygon polygon){this.polygon = polygon;}
	
	public int getTriggerMode(){return this.triggerMode; }
	public void setTriggerMode(int triggerMode){this.triggerMode = triggerMode;}
	
	public int getDetectQueueTimeLength(){ return this.detectQueueTimeLength; }
	public void setDetectQueueTimeLength(int detectQueueTimeLength){this.detectQueueTimeLength = detectQueueTimeLength; }
	
	public int getInActionMinPointsNum() { return this.inActionMinPointsNum; }
	public void setInActionMinPointsNum(int inActionMinPointsNum){this.inActionMinPointsNum = inActionMinPointsNum; }
	
	public int getOutActionMinPointsNum(){ return this.outActionMinPointsNum; }
	public void setOutActionMinPointsNum(int outActionMinPointsNum){this.outActionMinPointsNum = outActionMinPointsNum; }
	
	/**
	 * Only save is synchronized and the setters are not, so a setter running on another thread can
	 * change fields between the two messages being built. queueAddLast places the info message
	 * ahead of the polygon message.
	 */
	public synchronized void save(){
		RTLEClient.queueAddLast(
				new API_MESSAGE_C2S_GUARD_AREA_INFO_CLIENT(this)
		);
		
		RTLEClient.queueAddLast(
				new API_MESSAGE_C2S_GUARD_AREA_POLYGON_CLIENT(this)
				);
	}
}
