/*
 * Carries a device id, an event type and two integer parameters as one plain event record.
 */
package com.zalnerel.rtle.api.event;

public class RTLSEvent {

  public int param1;

  public int param2;

  String deviceId;

  public int eventType;

  public RTLSEvent(String AdeviceId, int AeventType, int Aparam1, int Aparam2) {
    this.deviceId = AdeviceId;
    this.eventType = AeventType;
    this.param1 = Aparam1;
    this.param2 = Aparam2;
  }
}
