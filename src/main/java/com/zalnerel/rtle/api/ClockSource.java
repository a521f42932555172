package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_CLOCKSOURCE_INFO_CLIENT;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;

import java.util.ArrayList;

/**
 * Defines a Clock Source in RTLE Server's view: an anchor that gives the clock to the areas that
 * use it, which it also keeps.
 */
public class ClockSource extends Anchor {
	/**
	 * Duplicates are not checked, and removeArea drops only the first match.
	 */
	private ArrayList<Area> areas = new ArrayList<Area>();

	/**
	 * Called by Area.setClockSource, which keeps the two-way link consistent.
	 */
	public synchronized void addArea(Area area) {
		areas.add(area);
	}
	public synchronized void removeArea(Area area) {
		areas.remove(area);
	}

	/**
	 * Sends the clock-source message instead of the anchor one.
	 */
	@Override
	public synchronized void save() {
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_CLOCKSOURCE_INFO_CLIENT(this));
	}
}
