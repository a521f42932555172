package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.Anchor;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_ANCHOR_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

/**
 * Builds a client-to-server anchor info packet from an Anchor. Header fields come first, then the
 * anchor's id, state, name, coordinates, comments and main anchor id. The checksum is taken last,
 * and the buffer is rewound.
 */
public class API_MESSAGE_C2S_ANCHOR_INFO_CLIENT extends API_MESSAGE_C2S_ANCHOR_INFO {

	public API_MESSAGE_C2S_ANCHOR_INFO_CLIENT(Anchor anchor) {
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_ANCHOR_INFO);
		
		id.set(anchor.getId());
		
		enable.set(anchor.isEnable());
		name.set(anchor.getName());		
		x.set(anchor.getX());
		y.set(anchor.getY());
		z.set(anchor.getZ());
		comments.set(anchor.getComments());
		mainAnchorId.set(anchor.getMainAnchorId());
		
		// Done last, so the sum is taken over fields that are already filled in.
		pack_sum.set(calcSum());
		
		// Rewinding lets a reader start at the first byte.
		this.getByteBuffer().position(0);
	}
}
