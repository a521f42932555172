/*
 * Keeps one process-wide table of ClockSource objects keyed by id, and every method locks the
 * single instance. updateClockSourceByRTLE creates a bare ClockSource for an unknown id and then
 * overwrites its fields. removeByRTLE drops an entry locally, while remove also queues a removal
 * message through RTLEClient. getIdsSortedByName lists ids ordered by name.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_CLOCKSOURCE_REMOVE_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClockSources {
	public static int ANCHOR_TYPE_ANCHOR = 1;
	public static int ANCHOR_TYPE_CLOCK_SOURCE = 2;
	private Hashtable<String, ClockSource> list = new Hashtable<String, ClockSource>();
	
	private static ClockSources INSTANCE = new ClockSources();
	public static ClockSources getInstance() {
		return INSTANCE;
	}

	public synchronized void clear() {
		list.clear();
	}
	
	public synchronized void add(ClockSource cs) {
		list.put(cs.getId(), cs);
	}
	
	public synchronized int size() {
		return list.size();
	}

	public synchronized Set<String> getIds() {
		return list.keySet();
	}
	
	public synchronized ClockSource get(String clockSourceId) {
		return list.get(clockSourceId);
	}
	
	public synchronized Hashtable<String, ClockSource> getList() {
		return list;
	}
	
	/**
	 * Sorts by String.compareTo, which is case-sensitive, so "Zone" comes before "alpha". A null
	 * name throws, and equal names come out in unspecified order.
	 */
	public synchronized ArrayList<String> getIdsSortedByName() {
    	Map<String, String> mapClockSource = new HashMap<String, String>();
        for (String key : list.keySet()) {
        	mapClockSource.put(key, list.get(key).getName());
        }
        List<Map.Entry<String, String>> csList = new ArrayList<Map.Entry<String, String>>(mapClockSource.entrySet());  
    	Collections.sort(csList, new Comparator<Map.Entry<String, String>>() {  
			@Override
			public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
				return o1.getValue().compareTo(o2.getValue());
			}  
        });  
        ArrayList<String> ids = new ArrayList<String>();
        for (Map.Entry<String, String> entry : csList) {
        	ids.add(entry.getKey());
        }
		return ids;
	}

	public synchronized void updateClockSourceByRTLE(
				String serialNo,
    		String id, String name, double x, double y, double z,
    		String comments,
    		String IP, String mac,
    		boolean online) {
		// Unlike the anchor update, there is no enable flag; the other fields are overwritten on
		// every call.
		ClockSource cs = get(id);
		if (cs == null) {
			cs = new ClockSource();
			cs.setId(id);
			add(cs);
		}
		cs.setSerialNo(serialNo);
		cs.setName(name);
		cs.setX(x);
		cs.setY(y);
		cs.setZ(z);
		cs.setComments(comments);
		cs.setIP(IP);
		cs.setMac(mac);
		cs.setOnline(online);
	}

	public synchronized void removeByRTLE(String id) {
		list.remove(id);
	}

	public synchronized void remove(String id) {
		list.remove(id);
		// The message is queued even if the id was not present.
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_CLOCKSOURCE_REMOVE_CLIENT(id));
	}

}
