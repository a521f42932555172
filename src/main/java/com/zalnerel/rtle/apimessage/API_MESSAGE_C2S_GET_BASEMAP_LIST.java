/*
 * Basemap-list request made of header fields only, built with its type and signature for sending
 * or read back from received bytes.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_GET_BASEMAP_LIST extends APIStructExt {
  public Unsigned16 pack_sign = new Unsigned16();
  public Unsigned32 pack_size = new Unsigned32();
  public Unsigned8 pack_sum = new Unsigned8();
  public Unsigned16 msg_type16 = new Unsigned16();

  public API_MESSAGE_C2S_GET_BASEMAP_LIST() {
    super();
    pack_sign.set(0xAA55);
    msg_type16.set(APIMessageType.C2S_MSG_TYPE_GET_BASEMAP_LIST);
    pack_size.set(this.size());
    // Computed last, after pack_size, so every other field already holds its final value.
    pack_sum.set(calcSum());
  }

  /**
   * Reads the fields from bb starting at offset 0.
   */
  public API_MESSAGE_C2S_GET_BASEMAP_LIST(ByteBuffer bb) {
    super();
    this.setByteBuffer(bb, 0);
  }
}
