/*
 * Keeps one shared in-memory table of Floor objects keyed by floor id, filled from fields received
 * from RTLE and read by listing code. The RTLE update methods create a floor when its id is
 * unknown and otherwise change the existing object in place. Area and basemap updates only apply
 * to floors already present, so the basic fields must arrive first. removeByRTLE drops a floor
 * locally only, while remove also queues a removal request to RTLE through RTLEClient.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_FLOOR_REMOVE_CLIENT;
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

public class Floors {
	private Hashtable<String, Floor> list = new Hashtable<String, Floor>();
	
	/**
	 * Static and shared by every caller; getNewId advances it with inc() until its string form is
	 * not a key in the table.
	 */
	public static EUI64 baseId = RTLEAPI.floorBaseId; 	//临时 Floor 的 ID 基数
	
	/** 生成没有使用过的 floorId. <p>
	 */      
	public String getNewId(){
		while (list.keySet().contains(baseId.toString()) == true) baseId.inc();
		// The returned id is not reserved, so two calls with no add between them return the same
		// string.
		return baseId.toString();
	}

	private static Floors INSTANCE = new Floors();
	public static Floors getInstance(){ return INSTANCE; }

	public void clear(){
		list.clear();
	}
	
	public void add(Floor floor){
		this.list.put(floor.getId(), floor);
	}
	
	public int size(){
		return this.list.size();
	}
	
	public Set<String> getIds(){
		return list.keySet();
	} 
	
	public Floor get(String id){
		return list.get(id);
	}
	
	/**
	 * Hands out the internal table itself, so changes made through it do not take this object's
	 * lock, which the synchronized methods here use.
	 */
	public Hashtable<String, Floor> getList(){return list;}
	
	/**
	 * Floors with equal names keep their HashMap entry order, since Collections.sort is stable,
	 * and a null name makes compareTo throw. For example, {f1:"B", f2:"A"} gives [f2, f1].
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
	
	/** 根据 RTLE 接收到的字段更新 Floor 的基本属性 */
	public synchronized void updateFloorByRTLE(
			String id, 
			String name,
			boolean ground, 
			String comments
	){
		Floor f = get(id);
		if(f == null){
			f = new Floor(
					id,
					name,
					ground, 
					comments
			);
			add(f);
			
		} else {
			f.setName(name);
			f.setGround(ground);
			f.setComments(comments);
		}
	}

	/** 根据 RTLE 接收到的字段更新 Floor 的区域列表*/
	public synchronized void updateFloorAreasByRTLE( 
			String id, 
			ArrayList<String> areaIds
	){
		Floor f = get(id);
		if(f != null) f.setAreaIds(areaIds);
	}
	
	/** 根据 RTLE 接收到的字段更新 Floor 的底图列表*/
	public synchronized void updateFloorBasemapsByRTLE( 
			String id, 
			ArrayList<String> basemapIds
	){
		Floor f = get(id);
		if(f != null) f.setBasemapIds(basemapIds);
	}
	
	/** 根据 RTLE 接收到的字段删除 Floor */
	public synchronized  void removeByRTLE(String id){
		list.remove(id);
	}
	
	public synchronized void remove(String id){
		list.remove(id);
		
		/** 向 RTLE 发送 API_MESSAGE_C2S_FLOOR_REMOVE_CLIENT 消息 */
		RTLEClient.queueAddLast(
				new API_MESSAGE_C2S_FLOOR_REMOVE_CLIENT(id)
		);
	}
}
