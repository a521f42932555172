/*
 * Observer that prints each tag-located event with its tag id, sequence, coordinates, area id,
 * battery voltage and switch status. Tag messages, tag range messages and clock sync messages are
 * accepted and ignored, and any other event class is reported by name.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.event.RTLSEvent_ClockSyncMessage;
import com.zalnerel.rtle.event.RTLEEvent_TagLocated;
import com.zalnerel.rtle.event.RTLEEvent_TagMessage;
import com.zalnerel.rtle.event.RTLEEvent_TagRangeMessage;

import java.util.Observable;
import java.util.Observer;

class MyEventWatcher implements Observer {
	@Override
	public void update(Observable o, Object arg) {
		if (arg instanceof RTLEEvent_TagMessage) {
		
		} else if (arg instanceof RTLEEvent_TagRangeMessage) {
			
		} else if (arg instanceof RTLEEvent_TagLocated) {
			RTLEEvent_TagLocated event = (RTLEEvent_TagLocated)arg;
			
			System.out.print("RTLEEvent_TagLocated: ");
			System.out.println(String.format("\ttagId=%s seq=%d (%.2f, %.2f, %.2f) areaId=%s Battery=%.2fV Switch=%d", 
					event.getId(), 
					event.getLocateSeq32(), 
					event.getX(), 
					event.getY(), 
					event.getZ(), 
					event.getAreaId(), 
					event.getBatteryVoltage(), 
					event.getSwitchStatus()
			));
			
		} else if (arg instanceof RTLSEvent_ClockSyncMessage) {
		
		} else{
			// A null arg fails every instanceof test and reaches here, where getClass() throws
			// NullPointerException.
			System.out.println("未处理的事件类, Event class name: " + arg.getClass().getName());
		}
	}
}
