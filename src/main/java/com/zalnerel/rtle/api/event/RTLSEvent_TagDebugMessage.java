/*
 * Wraps a TagDebugMessage so it can be passed around as one event object.
 */
package com.zalnerel.rtle.api.event;

import com.zalnerel.rtle.polo.TagDebugMessage;

public class RTLSEvent_TagDebugMessage {
  public TagDebugMessage tagDebugMessage;

  public RTLSEvent_TagDebugMessage(TagDebugMessage tagdm) {
    this.tagDebugMessage = tagdm;
  }
}
