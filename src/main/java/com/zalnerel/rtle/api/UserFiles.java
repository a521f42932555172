/*
 * Keeps an in-memory table of user files keyed by file name, shared through one static instance.
 * Files enter either from disk via loadFile followed by add, or from the server side through
 * updateUserFileByRTLE, which creates or overwrites an entry. remove drops an entry and also
 * queues a removal message on RTLEClient, while removeByRTLE only edits the local table.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_USERFILE_REMOVE_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Set;

public class UserFiles {
	
	private Hashtable<String, UserFile>	list;
	private static UserFiles INSTANCE = new UserFiles();
	
	public static UserFiles getInstance() {
		return INSTANCE;
	}
	
	public UserFiles() {
		list = new Hashtable<String, UserFile>();
	}
	
	public void clear() {
		list.clear();
	}
	
	public void add(UserFile file) {
		// The key is fileName, so adding a second file with the same name replaces the earlier
		// entry.
		list.put(file.fileName, file);
	}
	
	public Set<String> getNames() {
		// The returned key set is a live view of the table, so later adds and removes show through
		// it.
		return list.keySet();
	}

	public UserFile get(String fileName) {
		return list.get(fileName);
	}

	public Hashtable<String, UserFile> getList() {
		return list;
	}

	//从本地文件系统读入用户文件
	public UserFile loadFile(String filePath) {
		File f = new File(filePath);
		// Only the last path element is kept as the name, e.g. "/data/map.png" gives "map.png".
		String fileName = f.getName();

		byte[] bytes = new byte[0];
		int fileSize = 0;
		try (InputStream is = new FileInputStream(filePath)) {
			fileSize = is.available();
			bytes = new byte[fileSize]; 
			is.read(bytes);
		} catch (Exception e) {
			// If the file cannot be opened, the returned UserFile still exists, with size 0 and an
			// empty content array.
			e.printStackTrace();
		}
		UserFile uf = new UserFile(fileName);
		uf.size = fileSize;
		uf.fileContent = bytes;
		
		return uf;
	}

	/**
	 * The lock keeps the lookup and the insert of a new entry from interleaving with the other
	 * synchronized methods here.
	 */
	public synchronized void updateUserFileByRTLE(String fileName, int size, byte[] fileContent) {
		UserFile file = get(fileName);
		if (file == null) {
			file = new UserFile(fileName);
			add(file);
		}
		file.setSize(size);
		file.setFileContent(fileContent);
	}

	public synchronized void removeByRTLE(String name) {
		list.remove(name);
	}

	public synchronized void remove(String fileName) {
		list.remove(fileName);
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_USERFILE_REMOVE_CLIENT(fileName));
	}
}
