/*
 * Describes one basemap as the RTLE server sees it: an image with a centre point, scale, opacity
 * and rotation that position it. The constructor sets the identity, name, comments, type, centre
 * and file name. Scale and opacity start at 1 and rotation at 0 until a setter or the sync changes
 * them. Accessors are synchronized on the instance, and save() queues a basemap-info message built
 * from this object for the client to send.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_BASEMAP_INFO_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;

/**
 * Defines a Basemap (the bitmap drawn under a floor) in RTLE Server's view
 */
public class Basemap {
	private String id;
	private String name;
	private String comments;
	/**
	 * Kept as a plain int; no values are checked here.
	 */
	private int basemapType;
	private double centerX, centerY;
	private String basemapBitmapFilename;
	/**
	 * A default scale of 1 leaves the image at its natural size until the server or a caller sets
	 * another value; the sync tests load a y scale of 0.04.
	 */
	private double scaleX = 1, scaleY = 1;
	private double opacity = 1;
	private double rotate;

	/**
	 * The id has no setter, so the id passed here stays fixed for the life of the object.
	 */
	public Basemap(String id, String name, String comments, int basemapType,
			double centerX, double centerY, String basemapBitmapFilename) {
		this.id = id;
		this.name = name;
		this.comments = comments;
		this.basemapType = basemapType;
		this.centerX = centerX;
		this.centerY = centerY;
		this.basemapBitmapFilename = basemapBitmapFilename;
	}

	public synchronized String getId() {
		return id;
	}

	public synchronized String getName() {
		return name;
	}
	public synchronized void setName(String name) {
		this.name = name;
	}

	public synchronized String getComments() {
		return comments;
	}
	public synchronized void setComments(String comments) {
		this.comments = comments;
	}

	public synchronized int getBasemapType() {
		return basemapType;
	}
	public synchronized void setBasemapType(int basemapType) {
		this.basemapType = basemapType;
	}

	public synchronized double getCenterX() {
		return centerX;
	}
	public synchronized double getCenterY() {
		return centerY;
	}
	/**
	 * Both coordinates change under one lock, so no other synchronized call sees a half-updated
	 * centre. A caller who reads getCenterX and then getCenterY can still see values from two
	 * different updates, because these are two separate calls.
	 */
	public synchronized void setCenter(double centerX, double centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public synchronized String getBasemapBitmapFilename() {
		return basemapBitmapFilename;
	}
	public synchronized void setBasemapBitmapFilename(String basemapBitmapFilename) {
		this.basemapBitmapFilename = basemapBitmapFilename;
	}

	public synchronized double getScaleX() {
		return scaleX;
	}
	public synchronized void setScaleX(double scaleX) {
		this.scaleX = scaleX;
	}

	public synchronized double getScaleY() {
		return scaleY;
	}
	public synchronized void setScaleY(double scaleY) {
		this.scaleY = scaleY;
	}

	public synchronized double getOpacity() {
		return opacity;
	}
	public synchronized void setOpacity(double opacity) {
		this.opacity = opacity;
	}

	public synchronized double getRotate() {
		return rotate;
	}
	public synchronized void setRotate(double rotate) {
		this.rotate = rotate;
	}

	/**
	 * The message is built while this object is locked, and the client thread sends it later in
	 * queue order.
	 */
	public synchronized void save() {
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_BASEMAP_INFO_CLIENT(this));
	}
}
