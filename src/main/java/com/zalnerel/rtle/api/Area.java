/*
 * Holds the settings of one area: its polygon outline, datum marks, clock source, dimensionality,
 * location trigger, filter options and the ids of the anchors it may use. setClockSource keeps a
 * two-way link by telling the old ClockSource to drop this area and the new one to add it. save
 * queues four messages through RTLEClient in a fixed order (info, polygon, datum marks, anchor
 * list), and only when a clock source is set. Otherwise save logs an error and sends nothing.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_AREA_DATUM_MARKS_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_AREA_INFO_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_AREA_POLYGON_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_AREA_SPECIFY_ANCHORS_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.api.utils.MsgUtils;
import com.zalnerel.rtle.comm.DatumMark;
import com.zalnerel.rtle.comm.Polygon;
import com.zalnerel.rtle.utils.Misc;

import java.util.ArrayList;

public class Area {
	private boolean enable;					//启用
	private String id;						//id
	private String name;					//名称
	private ClockSource clockSource;		//时钟源
	private Polygon polygon;				//多边形
	private DatumMark[] datumMarks;			//基准点
	private String comments;				//注释
	private int locationDimensionality;		//2D / 2.5D / 3D
	private double defaultZ;				//默认Z值
	//LocationTrigger
	public static final int LT_ENOUGH_MESSAGES = 1;
	public static final int LT_NEXT_MESSAGE = 2;
	public static final int LT_NEXT_MESSAGE_REPAIR = 3;
	public static final int LT_LOCATION_TYPE_COMMON = 1;
	public static final int LT_LOCATION_TYPE_SPECIAL = 2;
	private int locationTrigger;
	//平滑算法
	private boolean useAverageFilter = true;
	private boolean useKalmanFilter = true;
	private int averageFilterSampleTimeLength = 1000;
	private int kalmanFilterLevel = 100;
	//指定可用的基站
	private ArrayList<String> specifyAnchorsId = new ArrayList<String>();

	private boolean discardPointsOfOutOfArea = false;

	/**
	 * Leaves id null. Areas creates areas this way and sets the id right after.
	 */
	public Area() {
	}

	/**
	 * Sets only these four fields; the clock source stays null, so save sends nothing until
	 * setClockSource is called.
	 */
	public Area(String aAreaId, String aName, String aComments, Polygon aPolygon) {
		id = aAreaId;
		name = aName;
		comments = aComments;
		polygon = aPolygon;
	}

	public synchronized boolean isEnable() {
		return enable;
	}

	public synchronized void setEnable(boolean enable) {
		this.enable = enable;
	}

	public synchronized String getId() {
		return id;
	}

	public synchronized void setId(String id) {
		this.id = id;
	}

	public synchronized String getName() {
		return name;
	}

	public synchronized void setName(String name) {
		this.name = name;
	}

	public synchronized Polygon getPolygon() {
		return polygon;
	}

	public synchronized void setPolygon(Polygon polygon) {
		this.polygon = polygon;
	}

	public synchronized DatumMark[] getDatumMarks() {
		return datumMarks;
	}

	public synchronized void setDatumMarks(DatumMark[] datumMarks) {
		this.datumMarks = datumMarks;
	}

	public synchronized String getComments() {
		return comments;
	}

	public synchronized void setComments(String comments) {
		this.comments = comments;
	}

	public synchronized int getLocationDimensionality() {
		return locationDimensionality;
	}

	public synchronized void setLocationDimensionality(int locationDimensionality) {
		this.locationDimensionality = locationDimensionality;
	}

	public double getDefaultZ() {
		return defaultZ;
	}

	public void setDefaultZ(double defaultZ) {
		this.defaultZ = defaultZ;
	}

	public synchronized int getLocationTrigger() {
		return locationTrigger;
	}

	public synchronized void setLocationTrigger(int locationTrigger) {
		this.locationTrigger = locationTrigger;
	}

	public synchronized boolean isUseAverageFilter() {
		return useAverageFilter;
	}

	public synchronized void setUseAverageFilter(boolean useAverageFilter) {
		this.useAverageFilter = useAverageFilter;
	}

	public synchronized boolean isUseKalmanFilter() {
		return useKalmanFilter;
	}

	public synchronized void setUseKalmanFilter(boolean useKalmanFilter) {
		this.useKalmanFilter = useKalmanFilter;
	}

	public synchronized int getAverageFilterSampleTimeLength() {
		return averageFilterSampleTimeLength;
	}

	public synchronized void setAverageFilterSampleTimeLength(int averageFilterSampleTimeLength) {
		this.averageFilterSampleTimeLength = averageFilterSampleTimeLength;
	}

	public synchronized int getKalmanFilterLevel() {
		return kalmanFilterLevel;
	}

	public synchronized void setKalmanFilterLevel(int kalmanFilterLevel) {
		this.kalmanFilterLevel = kalmanFilterLevel;
	}

	/**
	 * Returns the stored list itself, and the setter keeps the caller's list, so edits through
	 * either reference change this Area.
	 */
	public synchronized ArrayList<String> getSpecifyAnchorsId() {
		return specifyAnchorsId;
	}

	public synchronized void setSpecifyAnchorsId(ArrayList<String> specifyAnchorsId) {
		this.specifyAnchorsId = specifyAnchorsId;
	}

	public synchronized boolean isDiscardPointsOfOutOfArea() {
		return discardPointsOfOutOfArea;
	}

	public synchronized void setDiscardPointsOfOutOfArea(boolean discardPointsOfOutOfArea) {
		this.discardPointsOfOutOfArea = discardPointsOfOutOfArea;
	}

	public synchronized ClockSource getClockSource() {
		return clockSource;
	}

	public synchronized void setClockSource(ClockSource clockSource) {
		// Assigning the same reference, including null to null, does nothing, so neither
		// removeArea nor addArea is called.
		if (this.clockSource != clockSource) {
			ClockSource oldCS = this.clockSource;
			if (oldCS != null) {
				// The field is cleared before oldCS.removeArea runs, so during that call this Area
				// already reports no clock source. The new source is stored before addArea, so
				// addArea sees the link in place. Switching from A to B calls A.removeArea, then
				// B.addArea; passing null only detaches from the old source.
				this.clockSource = null;
				oldCS.removeArea(this);
			}
			this.clockSource = clockSource;
			if (this.clockSource != null) {
				this.clockSource.addArea(this);
			}
		}
	}

	public synchronized void save() {
		ClockSource clock = getClockSource();
		if (clock != null) {
			MsgUtils.sayMsgToConsole(Misc.theTimeStr() + " 本次保存区域的时钟ID为：" + clock.getId(), this.getClass().toString());
			// All four messages are queued in this order, one after another, or none are.
			RTLEClient.queueAddLast(new API_MESSAGE_C2S_AREA_INFO_CLIENT(this));
			RTLEClient.queueAddLast(new API_MESSAGE_C2S_AREA_POLYGON_CLIENT(this));
			RTLEClient.queueAddLast(new API_MESSAGE_C2S_AREA_DATUM_MARKS_CLIENT(this));
			RTLEClient.queueAddLast(new API_MESSAGE_C2S_AREA_SPECIFY_ANCHORS_CLIENT(this));
		} else {
			// With no clock source, only this console error is written and nothing reaches
			// RTLEClient.
			MsgUtils.sayMsgToConsole(Misc.theTimeStr() + " 调用API的区域保存方法时发生错误，错误信息：该区域的时钟不存在!", this.getClass().toString());
		}

	}
	
}
