/*
 * Keeps one shared table of GuardArea objects keyed by id, matching the guard areas RTLE reports.
 * updateGuardAreaByRTLE creates an area without a polygon when the id is new, or updates the
 * existing object's fields in place. updateGuardAreaPolygonByRTLE sets the polygon only if the
 * area already exists, so a polygon that arrives before the basic fields is dropped. removeByRTLE
 * forgets the area locally only, while remove also queues a removal request to RTLE.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_GUARD_AREA_REMOVE_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.comm.EUI64;
import com.zalnerel.rtle.comm.Polygon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GuardAreas {
	private Hashtable<String, GuardArea> list = new Hashtable<String, GuardArea>();
	
	/**
	 * Shared static counter that getNewId advances with inc() until its text is not a key in the
	 * table. The id it returns is not reserved.
	 */
	public static EUI64 baseId = RTLEAPI.guardAreaBaseId;

	/** 生成没有使用过的 guard area id.<p> */
	public String getNewId(){
		while (list.keySet().contains(baseId.toString()) == true) baseId.inc();
		return baseId.toString();
	}

	private static GuardAreas INSTANCE = new GuardAreas();
	public static GuardAreas getInstance(){ return INSTANCE; }
	
	public void clear(){
		list.clear();
	}
	
	public void add(GuardArea ga){
		this.list.put(ga.getId(), ga);
	}
	
	public int size(){
		return this.list.size();
	}
	
	public Set<String> getIds(){
		return list.keySet();
	} 
	
	public GuardArea get(String id){
		return list.get(id);
	}
	
	/**
	 * Returns the live internal table, and getIds returns a live key view, not copies, so callers
	 * see later changes.
	 */
	public Hashtable<String, GuardArea> getList() {return list;}
	
	/**
	 * Names are ordered by String.compareTo, so uppercase sorts before lowercase: names "b" and
	 * "Z" order as "Z", "b". A null name throws.
	 */
	public synchronized ArrayList<String> getIdsSortedByName(){
		Map<String, String> map = new HashMap<String, String>();
		
		for (String key : list.keySet()){
			map.put(key, list.get(key).getName());
		}
		
		List<Map.Entry<String, String>> aList = new ArrayList<Map.Entry<String, String>>(map.entrySet());
		
		/** 按值排序 */
		Collections.sort(aList, new Comparator<Map.Entry<String, String>>(){
			@Override
			public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
				return o1.getValue().compareTo(o2.getValue());
			}
		});
		
		ArrayList<String> ids = new ArrayList<String>();
		for (Map.Entry<String, String> entry : aList){
			ids.add(entry.getKey());
		}
		return ids;
	}
	
	/** 根据 RTLE 接收到的字段更新 GuardArea 的基本属性 */
	public synchronized void updateGuardAreaByRTLE( 
			boolean enable, 
			String id,
			String name,
			String floorId,
			String comments,
			int triggerMode
	){
		// An existing area keeps its polygon and thresholds; only the five received fields change.
		GuardArea  ga= get(id);
		if(ga == null){
			ga = new GuardArea(
					enable, 
					id,
					name,
					floorId,
					comments,
					triggerMode
			);
			add(ga);
		} else {
			ga.setEnable(enable);
			ga.setName(name);
			ga.setFloorId(floorId);
			ga.setComments(comments);
			ga.setTriggerMode(triggerMode);
		}
	}

	/** 根据 RTLE 接收到的字段更新 GuardArea 的 Polygon */
	/** @param polygon 警戒区的多边形 */
	public synchronized void updateGuardAreaPolygonByRTLE( 
			String id,
			Polygon polygon
	){
		GuardArea  ga= get(id);
		if(ga != null) ga.setPolygon(polygon);
	}

	/** 根据 RTLE 接收到的字段删除 GuardArea */
	public synchronized  void removeByRTLE(String id){
		list.remove(id);
	}
	
	public synchronized void remove(String id){
		list.remove(id);
		
		/** 向 RTLE 发送 API_MESSAGE_C2S_GUARD_AREA_REMOVE_CLIENT 消息 */
		RTLEClient.queueAddLast(
				new API_MESSAGE_C2S_GUARD_AREA_REMOVE_CLIENT(id)
		);
	}
}
