/*
 * Keeps one process-wide table of Area objects keyed by id, and every method locks the single
 * instance. Each updateXByRTLE method looks the area up and, if it is absent, creates a bare Area
 * with that id. Whichever update runs first for an id therefore creates the Area, and the others
 * fill in the same object. getNewAreaId advances a shared EUI64 counter until its text form is not
 * a key. removeByRTLE drops an area locally, while remove also queues a removal message through
 * RTLEClient.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_AREA_REMOVE_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.comm.DatumMark;
import com.zalnerel.rtle.comm.EUI64;
import com.zalnerel.rtle.comm.Polygon;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

public class Areas {
	private Hashtable<String, Area> list = new Hashtable<String, Area>();
	/**
	 * Refers to the EUI64 object that RTLEAPI.areaBaseId held when this class loaded; inc()
	 * advances that object in place.
	 */
	public static EUI64 areaBaseId = RTLEAPI.areaBaseId;

	private static Areas INSTANCE = new Areas();
	public static Areas getInstance() {
		return INSTANCE;
	}

	public synchronized void clear() {
		list.clear();
	}
	
	public synchronized void add(Area area) {
		list.put(area.getId(), area);
	}
	
	public synchronized int size() {
		return list.size();
	}

	public synchronized Set<String> getIds() {
		return list.keySet();
	}
	
	public synchronized Area get(String areaId) {
		// Guards against null because Hashtable.get(null) throws NullPointerException.
		if (areaId == null) {
			return null;
		} else {
			return list.get(areaId);
		}
	}
	
	public synchronized String getAreaName(String areaId) {
		// The id must be known: for an unknown id, list.get returns null and the call throws
		// NullPointerException. setAreaName has the same rule.
		return list.get(areaId).getName();
	}

	public synchronized void setAreaName(String areaId, String name) {
		list.get(areaId).setName(name);
	}

	public synchronized Hashtable<String, Area> getList() {
		return list;
	}
	
	/**
	 * get a new area id
	 * @return id
	 */
	public synchronized String getNewAreaId() {
		// Increments until the text form is free; for example, if the base and base+1 are both
		// taken, it returns base+2. The id is not added to the table, so two calls with no add
		// between them return the same id.
		while (true) {
			if (!list.keySet().contains(areaBaseId.toString())) {
				break;
			}
			areaBaseId.inc();
		}
		return areaBaseId.toString();
	}

	public synchronized void updateAreaByRTLE(
    		boolean enable,
    		String id,
    		String name, ClockSource clockSource, String comments,
    		int locationDimensionality, int locationTrigger,
    		boolean useAverageFilter,boolean useKalmanFilter,
    		int averageFilterSampleTimeLength,
    		int kalmanFilterLevel,
			boolean discardPointsOfOutOfArea, double defaultz) {
		Area area = get(id);
		if (area == null) {
			area = new Area();
			area.setId(id);
			add(area);
		}
		area.setEnable(enable);
		area.setName(name);
		// A null clock source leaves the area's current one linked rather than detaching it.
		if (clockSource != null) {
			area.setClockSource(clockSource);
		}
		area.setComments(comments);
		area.setLocationDimensionality(locationDimensionality);
		area.setLocationTrigger(locationTrigger);
		area.setUseAverageFilter(useAverageFilter);
		area.setAverageFilterSampleTimeLength(averageFilterSampleTimeLength);
		area.setUseKalmanFilter(useKalmanFilter);
		area.setKalmanFilterLevel(kalmanFilterLevel);
		area.setDiscardPointsOfOutOfArea(discardPointsOfOutOfArea);
		area.setDefaultZ(defaultz);
	}

	public synchronized void updateAreaPolygonByRTLE(String id, Polygon polygon) {
		Area area = get(id);
		if (area == null) {
			area = new Area();
			area.setId(id);
			add(area);
		}
		area.setPolygon(polygon);
	}

	public synchronized void updateAreaDatumMarksByRTLE(String id, DatumMark[] datumMarks) { 
		Area area = get(id);
		if (area == null) {
			area = new Area();
			area.setId(id);
			add(area);
		}
		area.setDatumMarks(datumMarks);
	}

	public synchronized void updateAreaSpecifyAnchorsByRTLE(String id, ArrayList<String> specifyAnchorsId) {
		Area area = get(id);
		if (area == null) {
			area = new Area();
			area.setId(id);
			add(area);
		}
		area.setSpecifyAnchorsId(specifyAnchorsId);
	}

	public synchronized void removeByRTLE(String id) {
		list.remove(id);
	}

	public synchronized void remove(String id) {
		list.remove(id);
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_AREA_REMOVE_CLIENT(id));
	}

}
