/*
 * Holds one user account: its name, full name, comments, a role byte, an enable flag, a free-form
 * parameter map, and the password kept only as a hex string of its MD5 digest. The two-argument
 * constructor and setPassword hash a plain password, checkPassword hashes its input and compares
 * the hex strings, and setMD5Password stores a digest computed elsewhere. None of the accessors
 * lock; save() queues a user info message through RTLEClient.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_USER_INFO_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.utils.Misc;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;

/**
 * Defines an authentication data structure.
 * 
 */
public class User {
	public final static byte ROLE_USER = 0;
	public final static byte ROLE_SYSTEM_ADMIN = 99;
	boolean enable;
	String name;
	String fullName;
	String password;
	String comments;
	byte role;
	private Hashtable<String,String> paramList = new Hashtable<String,String>();
	
	/**
	 * The password stays null, so checkPassword throws NullPointerException until setPassword or
	 * setMD5Password has been called.
	 */
	public User(String userName) {
		name = userName;
	}
	
	public User(String userName, String plainPassword){
		name = userName;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
	        // getBytes() uses the platform default charset, so a password containing non-ASCII
	        // characters can produce different digests on machines with different defaults.
	        password = (Misc.bytesToHexString(md5.digest(plainPassword.getBytes())));
		} catch (NoSuchAlgorithmException e) { }
	}

	/**
	 * Compares the strings exactly, so a digest stored through setMD5Password must use the same
	 * hex letter case as Misc.bytesToHexString produces, or a correct password is rejected.
	 */
	public boolean checkPassword(String inPassword){
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			String newMD5String = (Misc.bytesToHexString(md5.digest(inPassword.getBytes())));
			return password.equals(newMD5String);
		} catch (NoSuchAlgorithmException e) { }
		return false;
	}
	
	public void setPassword(String newPassword){
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
	        // If MD5 cannot be obtained, the catch below leaves the previous password value in
	        // place.
	        password = Misc.bytesToHexString(md5.digest(newPassword.getBytes()));
		} catch (NoSuchAlgorithmException e) { }
	}

	public boolean isEnable() {
		return enable;
	}
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	/**
	 * MD5 hash of the password as hex string
	 */
	public String getMD5Password() {
		return password;
	}
	/**
	 * use setPassword() instead
	 * @param md5
	 */
	public void setMD5Password(String md5) {
		this.password = md5;
	}

	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public byte getRole() {
		return role;
	}
	public void setRole(byte role) {
		this.role = role;
	}
	
	public Hashtable<String, String> getParamList() {
		return paramList;
	}

	/**
	 * Replaces the map reference rather than copying its entries, so later changes by the caller
	 * to that map show up here.
	 */
	public void setParamList(Hashtable<String, String> paramList) {
		this.paramList = paramList;
	}
	
	public synchronized void save() {
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_USER_INFO_CLIENT(this));
	}
}
