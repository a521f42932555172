/*
 * User-file info request carrying a file name in a UTF8String created with 1024, built from a
 * string or read back from received bytes.
 */
package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

import java.nio.ByteBuffer;

public class API_MESSAGE_C2S_GET_USERFILE_INFO extends APIStructExt {
  public Unsigned16 pack_sign = new Unsigned16();
  public Unsigned32 pack_size = new Unsigned32();
  public Unsigned8 pack_sum = new Unsigned8();
  public Unsigned16 msg_type16 = new Unsigned16();
  public UTF8String fileName = new UTF8String(1024);

  public API_MESSAGE_C2S_GET_USERFILE_INFO(String fileName) {
    super();
    pack_sign.set(0xAA55);
    msg_type16.set(APIMessageType.C2S_MSG_TYPE_GET_USERFILE_INFO);
    // The parameter shadows the field, so this. is needed to reach the UTF8String instead of the
    // String.
    this.fileName.set(fileName);
    pack_size.set(this.size());
    // Computed last, once the name and size are set.
    pack_sum.set(calcSum());
  }

  /**
   * Reads the fields from bb at offset 0 and sets no header value itself.
   */
  public API_MESSAGE_C2S_GET_USERFILE_INFO(ByteBuffer bb) {
    super();
    this.setByteBuffer(bb, 0);
  }
}
