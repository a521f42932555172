/*
 * Keeps one process-wide registry of TagType objects keyed by id and allocates new ids from a
 * shared EUI64 counter. Server-driven changes arrive through updateTagType and removeByRTLE, which
 * only change local state. A local remove also queues a remove message through RTLEClient. Every
 * instance method locks the singleton.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_TAGTYPE_REMOVE_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.comm.EUI64;

import java.util.Hashtable;
import java.util.Set;

/**
 * A singleton used to manage the tagType in RTLE Server
 */
public class TagTypes {
	private Hashtable<String, TagType> list = new Hashtable<String, TagType>();
	/**
	 * Copies the reference held in RTLEAPI.tagTypeBaseId at class load, so inc() here advances
	 * that same EUI64 object.
	 */
	public static EUI64 tagTypeBaseId = RTLEAPI.tagTypeBaseId;
	
	private static TagTypes INSTANCE = new TagTypes();

	public static TagTypes getInstance() {
		return INSTANCE;
	}

	public synchronized void clear() {
		list.clear();
	}
	public synchronized void add(TagType tagType) {
		list.put(tagType.getId(), tagType);
	}
	public synchronized int size() {
		return list.size();		
	}
	/**
	 * Returns the table's live key view, not a snapshot; it reflects later adds and removes.
	 */
	public synchronized Set<String> getIds() {
		return list.keySet();
	}
	public synchronized TagType get(String id) {
		return list.get(id);
	}
	public synchronized Hashtable<String, TagType> getList() {
		return list;
	}
	/**
	 * Steps the counter until its string form is not a key, then returns it without reserving it.
	 * For example, if ids X and X+1 exist, it returns X+2, and it returns X+2 again on the next
	 * call until a type with that id is added.
	 */
	public synchronized String getNewTagTypeId() {
		while(list.keySet().contains(tagTypeBaseId.toString()))
			tagTypeBaseId.inc();
		return tagTypeBaseId.toString();		
	}

	/**
	 * Creates a missing type or refreshes only the name, comments and icon of an existing one; its
	 * filter, threshold and vote settings are left as they were.
	 */
	public synchronized void updateTagType(String id, String name, String comments, String defaultIcon) {
		TagType tt = get(id);
		if(tt==null) {
			tt = new TagType(id,name,comments,defaultIcon);
			add(tt);
		} else {
			tt.setName(name);
			tt.setComments(comments);
			tt.setDefaultIcon(defaultIcon);
		}
	}

	/**
	 * Local removal only, for deletions reported by the server; remove() below also notifies the
	 * server.
	 */
	public synchronized void removeByRTLE(String id) {
		list.remove(id);		
	}

	public synchronized void remove(String id) {
		if("0000000000000000".equals(id)) // base tag type couldn't be removed
			return;
		list.remove(id);
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_TAGTYPE_REMOVE_CLIENT(id));
	}
}
