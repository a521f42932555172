/*
 * Holds one floor's id, name, ground flag and comments, plus the ids of its basemaps and areas.
 * save queues three messages through RTLEClient in order: floor info, then area ids, then basemap
 * ids.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_FLOOR_AREAS_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_FLOOR_BASEMAPS_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_FLOOR_INFO_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;

import java.util.ArrayList;

public class Floor {
	private String id;
	private String name;
	private boolean ground;
	private String comments;
	/**
	 * Both lists start empty; the six-argument constructor replaces them with the caller's lists,
	 * which may be null.
	 */
	private ArrayList<String> basemapIds = new ArrayList<String>();
	private ArrayList<String> areaIds = new ArrayList<String>();

	public Floor(String id, String name, boolean ground, String comments) {
		this.id = id;
		this.name = name;
		this.ground = ground;
		this.comments = comments;
		areaIds = new ArrayList<String>();
		basemapIds = new ArrayList<String>();
	}
	
	public Floor(String id, String name, boolean ground, String comments 
			,ArrayList<String> areaIds, ArrayList<String> basemapIds) {
		this.id = id;
		this.name = name;
		this.ground = ground;
		this.comments = comments;
		// The caller's lists are stored, not copied, so later changes to them show in this Floor.
		this.areaIds = areaIds;
		this.basemapIds = basemapIds;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isGround() {
		return ground;
	}

	public void setGround(boolean ground) {
		this.ground = ground;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * The getters and setters hand out and keep list references, not copies.
	 */
	public ArrayList<String> getBasemapIds() {
		return basemapIds;
	}

	public void setBasemapIds(ArrayList<String> basemapIds) {
		this.basemapIds = basemapIds;
	}

	public ArrayList<String> getAreaIds() {
		return areaIds;
	}

	public void setAreaIds(ArrayList<String> areaIds) {
		this.areaIds = areaIds;
	}

	public synchronized void save() {
		// Queues all three messages under the Floor's lock, one after another in this order.
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_FLOOR_INFO_CLIENT(this));
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_FLOOR_AREAS_CLIENT(this));
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_FLOOR_BASEMAPS_CLIENT(this));
	}
		
}
