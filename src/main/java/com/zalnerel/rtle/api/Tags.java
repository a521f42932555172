/*
 * Keeps one process-wide registry of Tag objects keyed by id, fed by data arriving from the
 * server. Settings and custom-parameter updates create a tag when the id is unknown, but location
 * and message updates ignore unknown ids, so a tag gets positions only after its settings have
 * arrived. Every method locks the singleton, and the Tag setters then lock the tag, giving a lock
 * order of Tags before Tag.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_TAG_REMOVE_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.comm.Point;

import java.util.Date;
import java.util.Hashtable;
import java.util.Set;

/**
 * A singleton used to manage the tags in RTLE Server
 */
public class Tags {
	private Hashtable<String, Tag> list = new Hashtable<String,Tag>();
	
	private static Tags INSTANCE = new Tags();
	public static Tags getInstance() {
		return INSTANCE;
	}

	public synchronized void clear() {
		list.clear();
	}
	/**
	 * Keyed by the tag's id at the time of the call; Hashtable rejects a null key, so a tag whose
	 * id is null makes this throw NullPointerException.
	 */
	public synchronized void add(Tag tag) {
		list.put(tag.getId(), tag);
	}
	public synchronized int size() {
		return list.size();		
	}
	public synchronized Set<String> getIds() {
		return list.keySet();
	}
	public synchronized Tag get(String tagId) {
		return list.get(tagId);
	}
	public synchronized Hashtable<String, Tag> getList() {
		return list;
	}

	/**
	 *	utility function for updating tag's basic information.
	 * @param id
	 */
	public synchronized void updateTagByRTLE(
			boolean enable, String id, String name, String tagTypeId, String comments, String icon,
			boolean useTagTypeFilter,
			boolean useAverageFilter, boolean useKalmanFilter, 
			int averageFilterSampleTimeLength,	int kalmanFilterLevel
			) {
		Tag tag = get(id);
		if(tag==null) { // tag not known yet, add it
			tag = new Tag();
			tag.setId(id);
			add(tag);
		}
		tag.setEnable(enable);
		tag.setName(name);
		tag.setTagTypeId(tagTypeId);
		tag.setComments(comments);
		tag.setIcon(icon);
		tag.setUseTagTypeAreaFilter(useTagTypeFilter);
		tag.setUseAverageFilter(useAverageFilter);
		tag.setUseKalmanFilter(useKalmanFilter);
		tag.setAverageFilterSampleTimeLength(averageFilterSampleTimeLength);
		tag.setKalmanFilterLevel(kalmanFilterLevel);
	}


	/**
	 *	utility function for updating tag's custom parameter.
	 *	@param id
	 */
	public synchronized void updateTagCustomParamByRTLE(String id, String customParam) {
		Tag tag = get(id);
		if(tag==null) {
			tag = new Tag();
			tag.setId(id);
			add(tag);
		}
		tag.setCustomParam(customParam);
	}

	/**
	 * utility function for updating tag's position.
	 * @param id
	 */
	public synchronized void updateTagLocate(String id, String areaId, long seq32, double x,double y,double z) {
		// An unknown id is dropped silently here, instead of creating the tag as the settings
		// updates do.
		Tag tag = get(id);
		if(tag == null)
			return;
    	tag.setAreaId(areaId);
    	tag.setSeq32(seq32);
    	// Stamped with this process's clock at the time of receipt, not with a time supplied by
    	// the server.
    	tag.setLastLocateTime(new Date());
    	tag.setX(x);
    	tag.setY(y);
    	tag.setZ(z);
    	// The coordinates just set also become the newest history entry, so getX/getY/getZ match
    	// getRecentLocations()[0].
    	tag.addNewLocation(new Point(x,y,z));
	}

	public synchronized void updateTagMessage(String tagId, long seq32, short switchStatus, double powerVoltage, double batteryVoltage, double blinkInterval) {
		Tag tag = get(tagId);
		if(tag == null)
			return;
		tag.setLastMessageSeq32(seq32);
		tag.setLastMessageTime(new Date());
		tag.setBatteryVoltage(batteryVoltage);
		tag.setPowerVoltage(powerVoltage);
		tag.setSwitchStatus(switchStatus);
		tag.setBlinkInterval(blinkInterval);
	}

	public synchronized void removeByRTLE(String id) {
		list.remove(id);		
	}
	public synchronized void remove(String id) {
		// Removes locally first, then queues the matching remove message for the server.
		list.remove(id);
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_TAG_REMOVE_CLIENT(id));
	}
}
