/*
 * Wraps a located Tag as a single event object.
 */
package com.zalnerel.rtle.api.event;

import com.zalnerel.rtle.api.Tag;

public class RTLSEvent_TagLocated {
  public Tag tag;

  public RTLSEvent_TagLocated(Tag tag) {
    this.tag = tag;
  }
}
