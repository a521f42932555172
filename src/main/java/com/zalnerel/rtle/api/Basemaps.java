/*
 * Keeps one process-wide table of Basemap objects keyed by id. The simple accessors rely on
 * Hashtable's own per-call locking, while sorting, updating and removal also lock the singleton.
 * updateBasemapByRTLE creates or refreshes an entry from server data. removeByRTLE drops an entry
 * locally, and remove also queues a removal message through RTLEClient. getNewId picks an unused
 * id from a shared EUI64 counter.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_BASEMAP_REMOVE_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.comm.EUI64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Basemaps {
	private Hashtable<String, Basemap> list = new Hashtable<String, Basemap>();
	/**
	 * The same EUI64 object that RTLEAPI.baseMapbaseId held at class load; getNewId advances it in
	 * place.
	 */
	public static EUI64 baseId = RTLEAPI.baseMapbaseId;
	public String getNewId() {
		// Advances the counter until its text is not a key. The id is not added to the table, so
		// calls with no add between them return the same id.
		while (true) {
			if (!list.keySet().contains(baseId.toString())) {
				break;
			}
			baseId.inc();
		}
		return baseId.toString();
	}

	
	private static Basemaps INSTANCE = new Basemaps();
	public static Basemaps getInstance() {
		return INSTANCE;
	}

	public void clear() {
		list.clear();
	}
	
	public void add(Basemap basemap) {
		list.put(basemap.getId(), basemap);
	}
	
	public int size() {
		return list.size();
	}

	public Set<String> getIds() {
		return list.keySet();
	}
	
	public Basemap get(String id) {
		return list.get(id);
	}
	
	public Hashtable<String, Basemap> getList() {
		return list;
	}

	public synchronized ArrayList<String> getIdsSortedByName() {
    	// Orders by name with String.compareTo, which is case-sensitive. A null name throws, and
    	// equal names come out in unspecified order.
    	Map<String, String> map = new HashMap<String, String>();
        for (String key : list.keySet()) {
        	map.put(key, list.get(key).getName());
        	// Writes each key to standard output as it is read.
        	System.out.println("key=" + key);
        }
        List<Map.Entry<String, String>> aList = new ArrayList<Map.Entry<String, String>>(map.entrySet());  
    	Collections.sort(aList, new Comparator<Map.Entry<String, String>>() {  
			@Override
			public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
				return o1.getValue().compareTo(o2.getValue());
			}  
        });  
        ArrayList<String> ids = new ArrayList<String>();
        for (Map.Entry<String, String> entry : aList) {
        	ids.add(entry.getKey());
        }
		return ids;
	}

	public synchronized void updateBasemapByRTLE(
    		String id, String name, String comments, int basemapType,
    		double centerX, double centerY, String basemapBitmapFilename,
			double scalex, double scaley, double opacity, double rotate) {
		Basemap basemap = get(id);
		if (basemap == null) {
			// A new basemap gets its first seven values through the constructor; on both paths,
			// opacity, rotation and scale are set afterwards by setters.
			basemap = new Basemap(id,name,comments,basemapType,centerX,centerY,basemapBitmapFilename);
			basemap.setOpacity(opacity);
			basemap.setRotate(rotate);
			basemap.setScaleX(scalex);
			basemap.setScaleY(scaley);
			add(basemap);
		} else {
			basemap.setName(name);
			basemap.setComments(comments);
			basemap.setBasemapType(basemapType);
			basemap.setCenter(centerX, centerY);
			basemap.setBasemapBitmapFilename(basemapBitmapFilename);
			basemap.setOpacity(opacity);
			basemap.setRotate(rotate);
			basemap.setScaleX(scalex);
			basemap.setScaleY(scaley);
		}
	}

	public synchronized void removeByRTLE(String id) {
		list.remove(id);
	}

	public synchronized void remove(String id) {
		list.remove(id);
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_BASEMAP_REMOVE_CLIENT(id));
	}
}
