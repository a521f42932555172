/*
 * Builds a guard-area trigger event by resolving the area id through the GuardAreas singleton at
 * construction, keeping the status byte as given.
 */
package com.zalnerel.rtle.api.event;

import com.zalnerel.rtle.api.GuardArea;
import com.zalnerel.rtle.api.GuardAreas;

public class RTLSEvent_GuardAreaTrigger {
  public GuardArea ga;
  public byte status;

  public RTLSEvent_GuardAreaTrigger(String gaid, byte status) {
    this.ga = GuardAreas.getInstance().get(gaid);
    this.status = status;
  }
}
