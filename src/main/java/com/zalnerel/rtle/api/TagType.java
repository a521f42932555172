/*
 * Holds one tag type's shared settings: its id, name, comments and default icon, plus the filter,
 * online-threshold and vote-trigger values that a Tag can defer to through its useTagType* flags.
 * Instances are built either with a fresh id allocated by the TagTypes singleton, or with an
 * explicit id when TagTypes.updateTagType mirrors data from the server. The id and display
 * accessors lock the instance, but the setting accessors do not. save() queues an info message
 * built from this object through RTLEClient.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_TAGTYPE_INFO_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;

/**
 * Defines a Tag Type in RTLE Server's view
 */
public class TagType {
	private String id;
	private String name;
	private String comments;
	private String defaultIcon;
	private boolean useRTLEFilter;
	private boolean useAverageFilter;
	private boolean useKalmanFilter;
	/**
	 * Like the other numeric settings, this is never initialised, so it starts at 0 (and the flags
	 * start at false), unlike the non-zero defaults a new Tag starts with.
	 */
	private int averageFilterSampleTimeLength;	// milliseconds
	private int kalmanFilterLevel;
	private boolean useRTLETagOnlineThreshold;
	/**
	 * A long here, while Tag keeps its threshold as an int.
	 */
	private long tagOnlineThreshold; // milliseconds
	private boolean useRTLEVoteTrigger;
	private boolean voteTriggerOnSeqDifferent;
	private boolean voteTriggerOnNewSeqCalculated;
	private int voteTriggerOnCalculatedDelayTime;

	/**
	 * Takes the next unused id but does not register itself in TagTypes. Two instances built this
	 * way before either is added therefore receive the same id, so add each to TagTypes before
	 * creating the next.
	 */
	public TagType() {
		id = TagTypes.getInstance().getNewTagTypeId();
		name = null;
		comments = null;
		defaultIcon = null;
	}

	/**
	 * Sets only identity and display fields; every filter, threshold and vote setting keeps its
	 * zero or false default.
	 */
	public TagType(String id, String name, String comments, String defaultIcon) {
		this.id = id;
		this.name = name;
		this.comments = comments;
		this.defaultIcon = defaultIcon;
	}

	public synchronized String getId() {
		return id;
	}

	public synchronized String getName() {
		return name;
	}

	public synchronized void setName(String name) {
		this.name = name;
	}

	public synchronized String getComments() {
		return comments;
	}

	public synchronized void setComments(String comments) {
		this.comments = comments;
	}

	public synchronized String getDefaultIcon() {
		return defaultIcon;
	}

	public synchronized void setDefaultIcon(String defaultIcon) {
		this.defaultIcon = defaultIcon;
	}

	public boolean isUseRTLEFilter() {
		return useRTLEFilter;
	}
	public void setUseRTLEFilter(boolean useAreaFilter) {
		this.useRTLEFilter = useAreaFilter;
	}

	public boolean isUseAverageFilter() {
		return useAverageFilter;
	}
	public void setUseAverageFilter(boolean useAverageFilter) {
		this.useAverageFilter = useAverageFilter;
	}

	public boolean isUseKalmanFilter() {
		return useKalmanFilter;
	}
	public void setUseKalmanFilter(boolean useKalmanFilter) {
		this.useKalmanFilter = useKalmanFilter;
	}

	public int getAverageFilterSampleTimeLength() {
		return averageFilterSampleTimeLength;
	}
	public void setAverageFilterSampleTimeLength(int averageFilterSampleTimeLength) {
		this.averageFilterSampleTimeLength = averageFilterSampleTimeLength;
	}

	public int getKalmanFilterLevel() {
		return kalmanFilterLevel;
	}
	public void setKalmanFilterLevel(int kalmanFilterLevel) {
		this.kalmanFilterLevel = kalmanFilterLevel;
	}

	public boolean isUseRTLETagOnlineThreshold() {
		return useRTLETagOnlineThreshold;
	}
	public void setUseRTLETagOnlineThreshold(boolean useRTLETagOnlineThreshold) {
		this.useRTLETagOnlineThreshold = useRTLETagOnlineThreshold;
	}

	public long getTagOnlineThreshold() {
		return tagOnlineThreshold;
	}
	public void setTagOnlineThreshold(long tagOnlineThreshold) {
		this.tagOnlineThreshold = tagOnlineThreshold;
	}

	public boolean isUseRTLEVoteTrigger() {
		return useRTLEVoteTrigger;
	}
	public void setUseRTLEVoteTrigger(boolean useRTLEVoteTrigger) {
		this.useRTLEVoteTrigger = useRTLEVoteTrigger;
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
	 * TagTypes keys its map by the id at the time of add, so changing the id of a registered type
	 * leaves it stored under the old key, and get(newId) returns null.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Sends the current field values as a single info message; the local TagTypes registry is not
	 * touched.
	 */
	public synchronized void save() {
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_TAGTYPE_INFO_CLIENT(this));
	}
}
