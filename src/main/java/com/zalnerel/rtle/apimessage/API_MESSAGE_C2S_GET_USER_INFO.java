/*
 * User-info request carrying a user name in a UTF8String created with 66, built from a name string
 * or read back from received bytes.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_GET_USER_INFO extends APIStructExt {
  public Unsigned16 pack_sign = new Unsigned16();
  public Unsigned32 pack_size = new Unsigned32();
  public Unsigned8 pack_sum = new Unsigned8();
  public Unsigned16 msg_type16 = new Unsigned16();
  public UTF8String name = new UTF8String(66);

  public API_MESSAGE_C2S_GET_USER_INFO(String username) {
    super();
    pack_sign.set(0xAA55);
    msg_type16.set(APIMessageType.C2S_MSG_TYPE_GET_USER_INFO);
    name.set(username);
    pack_size.set(this.size());
    // Computed last, once the signature, type, name and size hold their final values.
    pack_sum.set(calcSum());
  }

  /**
   * Reads the fields from bb at offset 0 and sets no header value itself.
   */
  public API_MESSAGE_C2S_GET_USER_INFO(ByteBuffer bb) {
    super();
    this.setByteBuffer(bb, 0);
  }
}
