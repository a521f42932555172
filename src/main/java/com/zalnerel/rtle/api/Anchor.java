/*
 * Holds one anchor's settings and device state as reported by the RTLE server. Every accessor is
 * synchronized on the instance, so a field written by one thread is seen whole by another. save()
 * builds an anchor-info message from this object and queues it at the tail of the client's send
 * queue instead of sending it at once. Callers therefore set fields first and call save()
 * afterwards.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_ANCHOR_INFO_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;

/**
 * Defines an Anchor in RTLE Server's view
 */
public class Anchor {
	private boolean enable;
	private String id;
	private String serialNo;
	private String name;
	/**
	 * Anchor position in the engine's coordinate system; the sync tests expect a z of 2.5 for the
	 * first anchor.
	 */
	private double x, y, z;
	private String comments;
	/**
	 * Id of the main anchor this one refers to, stored as given with no check that such an anchor
	 * exists.
	 */
	private String mainAnchorId;
	private String IP;
	private String mac;
	private boolean online;

	public synchronized boolean isEnable() {
		return enable;
	}
	public synchronized void setEnable(boolean enable) {
		this.enable = enable;
	}

	/**
	 * 16hex digit serial number
	 */
	public synchronized String getId() {
		return id;
	}
	public synchronized void setId(String id) {
		this.id = id;
	}

	public synchronized String getSerialNo() {
		return serialNo;
	}
	public synchronized void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public synchronized String getName() {
		return name;
	}
	public synchronized void setName(String name) {
		this.name = name;
	}

	public synchronized double getX() {
		return x;
	}
	public synchronized void setX(double x) {
		this.x = x;
	}

	public synchronized double getY() {
		return y;
	}
	public synchronized void setY(double y) {
		this.y = y;
	}

	public synchronized double getZ() {
		return z;
	}
	public synchronized void setZ(double z) {
		this.z = z;
	}

	public synchronized String getComments() {
		return comments;
	}
	public synchronized void setComments(String comments) {
		this.comments = comments;
	}

	public synchronized String getMainAnchorId() {
		return mainAnchorId;
	}
	public synchronized void setMainAnchorId(String mainAnchorId) {
		this.mainAnchorId = mainAnchorId;
	}

	public synchronized String getIP() {
		return IP;
	}
	public synchronized void setIP(String IP) {
		this.IP = IP;
	}

	public synchronized String getMac() {
		return mac;
	}
	public synchronized void setMac(String mac) {
		this.mac = mac;
	}

	public synchronized boolean isOnline() {
		return online;
	}
	public synchronized void setOnline(boolean online) {
		this.online = online;
	}

	/**
	 * save() holds this object's lock while the message is constructed, so no setter on this
	 * anchor can run during construction; sending happens later on the client thread.
	 */
	public synchronized void save() {
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_ANCHOR_INFO_CLIENT(this));
	}
}
