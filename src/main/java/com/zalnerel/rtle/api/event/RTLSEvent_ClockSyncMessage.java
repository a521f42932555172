/*
 * Wraps a ClockSyncMessage so it can be passed around as one event object.
 */
package com.zalnerel.rtle.api.event;

import com.zalnerel.rtle.api.polo.ClockSyncMessage;

public class RTLSEvent_ClockSyncMessage {
  public ClockSyncMessage clockSyncMessage;

  public RTLSEvent_ClockSyncMessage(ClockSyncMessage csm) {
    this.clockSyncMessage = csm;
  }
}
