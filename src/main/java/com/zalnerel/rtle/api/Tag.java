/*
 * Holds the client-side picture of one located tag: its settings (enable flag, name, tag type,
 * filter, online-threshold and vote-trigger options), its latest position with a ten-entry
 * history, and its latest message telemetry such as voltages, switch state and blink interval.
 * Tags creates and updates instances from server data: updateTagByRTLE for settings,
 * updateTagLocate for positions and updateTagMessage for telemetry. Most accessors lock the
 * instance, but the location buffer, custom parameter, online-threshold and vote-trigger accessors
 * do not. save() builds an info message from the whole object and hands it to RTLEClient's send
 * queue.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_TAG_INFO_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.comm.Point;

import java.util.Date;

/**
 * Defines a Tag in RTLE Server's view
 */
public class Tag {
	private boolean enable;
	private String id;
	private String tagTypeId;
	private String name;
	private String comments;
	private String icon;
	/**
	 * Starts as true, so a new tag follows its tag type's filter settings until told otherwise;
	 * both setUseTagTypeFilter and setUseTagTypeAreaFilter write this field.
	 */
	private boolean useTagTypeFilter = true;
	private boolean useAverageFilter = false;
	private boolean useKalmanFilter = false;
	private int averageFilterSampleTimeLength = 1000;
	private int kalmanFilterLevel = 20;
	private boolean useTagTypeTagOnlineThreshold = true;
	/**
	 * An int here, while TagType keeps its matching threshold as a long.
	 */
	private int tagOnlineThreshold = 5000; // milliseconds
	private boolean useTagTypeVoteTrigger = true;
	private boolean voteTriggerOnSeqDifferent = true;
	private boolean voteTriggerOnNewSeqCalculated = true;
	private int voteTriggerOnCalculatedDelayTime = 200;
	private String customParam;
	private long seq32;
	/**
	 * The epoch stands in for "never located", so a fresh tag reports a timestamp decades old
	 * instead of null; updateTagLocate replaces it with the local receipt time.
	 */
	private Date lastLocateTime = new Date(0);
	private String areaId;
	private double x,y,z;
	private long lastMessageSeq32;
	/**
	 * Same epoch default as lastLocateTime; updateTagMessage replaces it with the local receipt
	 * time of the latest message.
	 */
	private Date lastMessageTime = new Date(0);
	private double blinkInterval = 100;//milliseconds
	private double batteryVoltage;
	private double powerVoltage;
	private double lighteness;
	private short switchStatus;
	private double imuAcceleroX,imuAcceleroY,imuAcceleroZ;
	private double imuPitchAngle,imuRollAngle,imuYawAngle;
	private double imuTemperature;
	/**
	 * Length 10 sets the history depth, because addNewLocation shifts across the array's current
	 * length.
	 */
	private Point[] recentLocations = new Point[10]; // newest location first
	
	/**
	 * Every slot is filled with an origin point, so the buffer never holds null. Until ten real
	 * locations arrive, its tail holds (0,0,0) entries, which look the same as a real fix at the
	 * origin.
	 */
	public Tag() {
		for(int i=0; i<recentLocations.length; i++)
			recentLocations[i] = new Point(0,0,0);
	}

	/**
	 * Defines whether the tag is enabled
	 */
	public synchronized boolean isEnable() {
		return enable;
	}
	public synchronized void setEnable(boolean enable) {
		this.enable = enable;
	}

	/**
	 * 16hex digit serial number
	 * */
	public synchronized String getId() {
		return id;
	}
	/**
	 * 16hex digit serial number
	 */
	public synchronized void setId(String id) {
		this.id = id;
	}

	public synchronized String getTagTypeId() {
		return tagTypeId;
	}
	public synchronized void setTagTypeId(String tagType) {
		this.tagTypeId = tagType;
	}

	public synchronized String getAreaId() {
		return areaId;
	}
	public synchronized void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	/**
	 * User defined tag name
	 */
	public synchronized String getName() {
		return name;
	}
	/**
	 * User defined tag name
	 */
	public synchronized void setName(String name) {
		this.name = name;
	}

	/**
	 * X location of the tag
	 */
	public synchronized double getX() {
		return x;
	}
	/**
	 * X location of the tag
	 */
	public synchronized void setX(double x) {
		this.x = x;
	}

	/**
	 * Y location of the tag
	 */
	public synchronized double getY() {
		return y;
	}
	/**
	 * Y location of the tag
	 */
	public synchronized void setY(double y) {
		this.y = y;
	}

	/**
	 * Z location of the tag
	 */
	public synchronized double getZ() {
		return z;
	}
	/**
	 * Z location of the tag
	 */
	public synchronized void setZ(double z) {
		this.z = z;
	}

	/**
	 * Sequence number of observed tag's real time location
	 */
	public synchronized long getSeq32() {
		return seq32;
	}
	/**
	 * Sequence number of observed tag's real time location
	 */
	public synchronized void setSeq32(long seq32) {
		this.seq32 = seq32;
	}

	public synchronized String getComments() {
		return comments;
	}
	public synchronized void setComments(String comments) {
		this.comments = comments;
	}
	public synchronized String getIcon() {
		return icon;
	}
	public synchronized void setIcon(String icon) {
		this.icon = icon;
	}
	public synchronized double getBatteryVoltage() {
		return batteryVoltage;
	}
	public synchronized void setBatteryVoltage(double batteryVoltage) {
		this.batteryVoltage = batteryVoltage;
	}
	public synchronized double getPowerVoltage() {
		return powerVoltage;
	}
	public synchronized void setPowerVoltage(double powerVoltage) {
		this.powerVoltage = powerVoltage;
	}
	public synchronized double getLighteness() {
		return lighteness;
	}
	public synchronized void setLighteness(double lighteness) {
		this.lighteness = lighteness;
	}
	/**
	 * The field is a short and is widened to int on return, so the sign is kept; for example, -1
	 * stays -1.
	 */
	public synchronized int getSwitchStatus() {
		return switchStatus;
	}
	public synchronized void setSwitchStatus(short switchStatus) {
		this.switchStatus = switchStatus;
	}

	/**
	 * blink interval in milliseconds
	 */
	public synchronized double getBlinkInterval() {
		return blinkInterval;
	}
	
	/**
	 * blink interval in milliseconds
	 */
	public synchronized void setBlinkInterval(double blinkInterval) {
		this.blinkInterval = blinkInterval;
	}

	public synchronized double getImuAcceleroX() {
		return imuAcceleroX;
	}
	public synchronized void setImuAcceleroX(double imuAcceleroX) {
		this.imuAcceleroX = imuAcceleroX;
	}
	public synchronized double getImuAcceleroY() {
		return imuAcceleroY;
	}
	public synchronized void setImuAcceleroY(double imuAcceleroY) {
		this.imuAcceleroY = imuAcceleroY;
	}
	public synchronized double getImuAcceleroZ() {
		return imuAcceleroZ;
	}
	public synchronized void setImuAcceleroZ(double imuAcceleroZ) {
		this.imuAcceleroZ = imuAcceleroZ;
	}
	public synchronized double getImuPitchAngle() {
		return imuPitchAngle;
	}
	public synchronized void setImuPitchAngle(double imuPitchAngle) {
		this.imuPitchAngle = imuPitchAngle;
	}
	public synchronized double getImuRollAngle() {
		return imuRollAngle;
	}
	public synchronized void setImuRollAngle(double imuRollAngle) {
		this.imuRollAngle = imuRollAngle;
	}
	public synchronized double getImuYawAngle() {
		return imuYawAngle;
	}
	public synchronized void setImuYawAngle(double imuYawAngle) {
		this.imuYawAngle = imuYawAngle;
	}
	public synchronized double getImuTemperature() {
		return imuTemperature;
	}
	public synchronized void setImuTemperature(double imuTemperature) {
		this.imuTemperature = imuTemperature;
	}

	/**
	 * Returns the stored Date reference itself, so changing that object changes this tag's state
	 * without taking the lock.
	 */
	public synchronized Date getLastLocateTime() {
		return lastLocateTime;
	}
	public synchronized void setLastLocateTime(Date lastLocateTime) {
		this.lastLocateTime = lastLocateTime;
	}

	public synchronized boolean isUseTagTypeFilter() {
		return useTagTypeFilter;
	}
	/**
	 * Writes the same field as setUseTagTypeFilter; Tags.updateTagByRTLE sets the flag through
	 * this name.
	 */
	public synchronized void setUseTagTypeAreaFilter(boolean useAreaFilter) {
		this.useTagTypeFilter = useAreaFilter;
	}

	public synchronized int getAverageFilterSampleTimeLength() {
		return averageFilterSampleTimeLength;
	}
	public synchronized void setAverageFilterSampleTimeLength(int averageFilterSampleTimeLength) {
		this.averageFilterSampleTimeLength = averageFilterSampleTimeLength;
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

	public synchronized int getKalmanFilterLevel() {
		return kalmanFilterLevel;
	}
	public synchronized void setKalmanFilterLevel(int kalmanFilterLevel) {
		this.kalmanFilterLevel = kalmanFilterLevel;
	}


	public synchronized Date getLastMessageTime() {
		return lastMessageTime;
	}
	public synchronized void setLastMessageTime(Date lastMessageTime) {
		this.lastMessageTime = lastMessageTime;
	}

	public synchronized long getLastMessageSeq32() {
		return lastMessageSeq32;
	}
	public synchronized void setLastMessageSeq32(long lastMessageSeq32) {
		this.lastMessageSeq32 = lastMessageSeq32;
	}

	/**
	 * A buffer to save tag's recent locations
	 * <p>
 	 * The newest location is at index 0.
 	 * </p>
	 */
	public Point[] getRecentLocations() {
		return recentLocations;
	}
	/**
	 * A buffer to save tag's recent locations. 
	 */
	public void setRecentLocations(Point[] recentLocations) {
		this.recentLocations = recentLocations;
	}

	/**
	 * A custom parameter.
	 */
	public String getCustomParam() {
		return customParam;
	}

	/**
	 * A custom parameter.
	 */
	public void setCustomParam(String customParam) {
		this.customParam = customParam;
	}

	/**
	 * The online-threshold and vote-trigger accessors from here down are not synchronized, unlike
	 * the earlier ones.
	 */
	public boolean isUseTagTypeTagOnlineThreshold() {
		return useTagTypeTagOnlineThreshold;
	}

	public void setUseTagTypeTagOnlineThreshold(boolean useTagTypeTagOnlineThreshold) {
		this.useTagTypeTagOnlineThreshold = useTagTypeTagOnlineThreshold;
	}

	public int getTagOnlineThreshold() {
		return tagOnlineThreshold;
	}

	public void setTagOnlineThreshold(int tagOnlineThreshold) {
		this.tagOnlineThreshold = tagOnlineThreshold;
	}

	public boolean isUseTagTypeVoteTrigger() {
		return useTagTypeVoteTrigger;
	}

	public void setUseTagTypeVoteTrigger(boolean useTagTypeVoteTrigger) {
		this.useTagTypeVoteTrigger = useTagTypeVoteTrigger;
	}

	public boolean isVoteTriggerOnSeqDifferent() {
		return voteTriggerOnSeqDifferent;
	}

	public void setVoteTriggerOnSeqDifferent(boolean voteTriggerOnSeqDifferent) {
		this.voteTriggerOnSeqDifferent = voteTriggerOnSeqDifferent;
	}

	public boolean isVoteTriggerOnNewSeqCalculated() {
		return voteTriggerOnNewSeqCalculated;
	}

	public void setVoteTriggerOnNewSeqCalculated(boolean voteTriggerOnNewSeqCalculated) {
		this.voteTriggerOnNewSeqCalculated = voteTriggerOnNewSeqCalculated;
	}

	public int getVoteTriggerOnCalculatedDelayTime() {
		return voteTriggerOnCalculatedDelayTime;
	}

	public void setVoteTriggerOnCalculatedDelayTime(int voteTriggerOnCalculatedDelayTime) {
		this.voteTriggerOnCalculatedDelayTime = voteTriggerOnCalculatedDelayTime;
	}

	/**
	 * Defines whether the tag type's filter settings are used.
	 */
	public void setUseTagTypeFilter(boolean useTagTypeFilter) {
		this.useTagTypeFilter = useTagTypeFilter;
	}

	/**
	 * Drops the oldest entry and puts the new point at index 0. For example, [A,B,...,J] plus K
	 * becomes [K,A,...,I], and J is lost. It walks from the end, because a forward walk would copy
	 * A into every slot. It takes no lock of its own; Tags.updateTagLocate calls it while holding
	 * the Tags lock.
	 */
	public void addNewLocation(Point newLocation) {
		for(int i=recentLocations.length - 1; i>0;i--)
			recentLocations[i] = recentLocations[i-1];
		recentLocations[0] = newLocation;
	}

	/**
	 * Sends the whole object, including fields left at their defaults, as a single info message.
	 */
	public synchronized void save() {
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_TAG_INFO_CLIENT(this));
	}
}
