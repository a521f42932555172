/*
 * Holds user accounts keyed by name in one shared table. Server-driven updates create a user the
 * first time a name appears and then overwrite its fields. remove deletes locally and queues a
 * removal request, except for "admin", while removeByRTLE only edits the table.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_USER_REMOVE_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;

import java.util.Hashtable;
import java.util.Set;

public class Users {
	
	private Hashtable<String, User>	list;
	private static Users INSTANCE = new Users();

	public static Users getInstance() {
		return INSTANCE;
	}

	public Users() {
		list = new Hashtable<String, User>();
	}
	
	public void clear() {
		list.clear();
	}
	
	public void add(User user) {
		// Keyed by user.name, so a second user with the same name replaces the first.
		list.put(user.name, user);
	}
	
	public User findUser(String userName) {
		return list.get(userName);
	}
	
	/**
	 * Returns null both for an unknown name and for a wrong password, so callers cannot tell these
	 * apart.
	 */
	public User checkUser(String userName, String password) {
		User user = list.get(userName);
		if (user != null) {
			if (user.checkPassword(password))
				return user;
			else
				return null;
		}
		else {
			return null;
		}
	}

	public Set<String> getNames() {
		return list.keySet();
	}

	public User get(String name) {
		return list.get(name);
	}

	public Hashtable<String, User> getList() {
		return list;
	}

	public synchronized void updateUserByRTLE(Boolean enable, String name, String password, String fullName, String comments, byte role) {
		User u = get(name);
		if (u == null) {
			u = new User(name);
			add(u);
		}
		u.enable = enable;
		// The password arrives already hashed and is stored through the MD5 setter, not hashed
		// again here.
		u.setMD5Password(password);
		u.setFullName(fullName);
		u.setComments(comments);
		u.setRole(role);		
	}
	
	public synchronized void updateUserCustomParamByRTLE(String name, String paramString) {
		User u = get(name);
		if (u == null) {
			u = new User(name);
			add(u);
		}
		
		Hashtable<String, String> paramList = new Hashtable<String, String>();
		// Lines with no "=" or starting with "=" are skipped, later duplicate keys win, and the
		// value keeps any further "=": "a=1\r\nb=x=y\r\n=z" gives a→1, b→x=y.
		String[] paramArray = paramString.split("\r\n");
		for (String line : paramArray) {
			int n = line.indexOf("=");
			if (n > 0) {
				String key = line.substring(0, n);
				String value = line.substring(n + 1);
				paramList.put(key, value);
			}
		}
		
		// Replaces the whole parameter table rather than merging into it.
		u.setParamList(paramList);
	}

	public synchronized void removeByRTLE(String name) {
		list.remove(name);
	}

	public synchronized void remove(String name) {
		// "admin" is never removed, and no message is queued for it.
		if ("admin".equals(name))
			return;
		list.remove(name);
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_USER_REMOVE_CLIENT(name));
	}
}
