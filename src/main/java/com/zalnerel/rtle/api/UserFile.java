package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_USERFILE_INFO_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;

/**
 * A file kept on the RTLE Server for the users, keyed by its file name
 */
public class UserFile {
	String fileName;
	/**
	 * Stored apart from the content length, and nothing keeps the two equal.
	 */
	int size;
	/**
	 * Starts as an empty array, so getFileContent returns null only after setFileContent(null).
	 */
	byte[] fileContent = new byte[0];

	public UserFile(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}

	public byte[] getFileContent() {
		return fileContent;
	}
	public void setFileContent(byte[] fileContent) {
		this.fileContent = fileContent;
	}

	public synchronized void save() {
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_USERFILE_INFO_CLIENT(this));
	}
}
