/*
 * Keeps one process-wide table of Anchor objects keyed by id, and every method locks the single
 * instance. updateAnchorByRTLE creates or overwrites an entry from server data. removeByRTLE drops
 * an entry locally, while remove drops it and also queues a removal message through RTLEClient.
 * getIdsSortedByName returns ids ordered by anchor name.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_ANCHOR_REMOVE_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Anchors {
	public static int ANCHOR_TYPE_ANCHOR = 1;
	public static int ANCHOR_TYPE_CLOCK_SOURCE = 2;
	/**
	 * The key is the id the Anchor had when it was added, so changing the Anchor's id later does
	 * not re-key it. A null id makes Hashtable.put throw NullPointerException.
	 */
	private Hashtable<String, Anchor> list = new Hashtable<String, Anchor>();
	
	private static Anchors INSTANCE = new Anchors();
	public static Anchors getInstance() {
		return INSTANCE;
	}

	public synchronized void clear() {
		list.clear();
	}
	
	public synchronized void add(Anchor anchor) {
		list.put(anchor.getId(), anchor);
	}
	
	public synchronized int size() {
		return list.size();
	}

	public synchronized Set<String> getIds() {
		// Returns the table's live key-set view, not a copy, so removing a key from it removes
		// that anchor.
		return list.keySet();
	}
	
	public synchronized Enumeration<Anchor> elements() {
		return list.elements();
	}

	public synchronized Anchor get(String anchorId) {
		return list.get(anchorId);
	}
	
	public synchronized String getAnchorName(String anchorId) {
		Anchor anchor = list.get(anchorId);
		if (anchor == null) {
			// An unknown id yields an empty string rather than null.
			return "";
		} else {
			return list.get(anchorId).getName();
		}
	}
	
	public synchronized Hashtable<String, Anchor> getList() {
		return list;
	}
	
	/**
	 * Copies id-to-name pairs and sorts them with String.compareTo, so the order is
	 * case-sensitive: name "b1" for id 7 and "A2" for id 3 give [3, 7]. A null name throws in the
	 * comparator, and equal names keep HashMap iteration order, which is unspecified.
	 */
	public synchronized ArrayList<String> getIdsSortedByName() {
    	Map<String, String> mapAnchor = new HashMap<String, String>();
        for (String key : getIds()) {
        	mapAnchor.put(key, list.get(key).getName());
        }
        List<Map.Entry<String, String>> anchorList = new ArrayList<Map.Entry<String, String>>(mapAnchor.entrySet());  
    	Collections.sort(anchorList, new Comparator<Map.Entry<String, String>>() {  
			@Override
			public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
				return o1.getValue().compareTo(o2.getValue());
			}  
        });  
        ArrayList<String> ids = new ArrayList<String>();
        for (Map.Entry<String, String> entry : anchorList) {
        	ids.add(entry.getKey());
        }
		return ids;
	}

	public synchronized void updateAnchorByRTLE(
    		boolean enable,
    		String serialNo,
    		String id, String name, double x, double y, double z,
    		String comments,
    		String IP, String mac,
    		boolean online) {
		// An unknown id gets a bare Anchor that holds only the id, then every field is overwritten
		// from the arguments.
		Anchor anchor = get(id);
		if (anchor == null) {
			anchor = new Anchor();
			anchor.setId(id);
			add(anchor);
		}
		anchor.setEnable(enable);
		anchor.setSerialNo(serialNo);
		anchor.setName(name);
		anchor.setX(x);
		anchor.setY(y);
		anchor.setZ(z);
		anchor.setComments(comments);
		anchor.setIP(IP);
		anchor.setMac(mac);
		anchor.setOnline(online);
	}

	public synchronized void removeByRTLE(String id) {
		list.remove(id);
	}

	public synchronized void remove(String id) {
		// The message is queued even when the id was not in the table.
		list.remove(id);
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_ANCHOR_REMOVE_CLIENT(id));
	}

}
