package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.Basemap;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_BASEMAP_INFO;
import com.zalnerel.rtle.comm.APIMessageType;

import java.nio.ByteBuffer;

/**
 * Builds a basemap packet. One constructor fills every field from a Basemap, including type,
 * bitmap file name, centre, opacity, rotation and scale, then sets the checksum and rewinds. The
 * other constructor maps the packet onto a buffer that already holds one.
 */
public class API_MESSAGE_C2S_BASEMAP_INFO_CLIENT extends API_MESSAGE_C2S_BASEMAP_INFO {

	public API_MESSAGE_C2S_BASEMAP_INFO_CLIENT(Basemap basemap) {
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_BASEMAP_INFO);
		
		id.set(basemap.getId());
		name.set(basemap.getName());
		comments.set(basemap.getComments());
		
		// The int type is narrowed to short for the packet field.
		basemapType.set((short) basemap.getBasemapType());
		basemapBitmapFilename.set(basemap.getBasemapBitmapFilename());
		centerX.set(basemap.getCenterX());
		centerY.set(basemap.getCenterY());
		opacity.set(basemap.getOpacity());
		rotate.set(basemap.getRotate());
		scaleX.set(basemap.getScaleX());
		scaleY.set(basemap.getScaleY());
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
	
	
	//直接映射到已有的消息缓冲区
	public API_MESSAGE_C2S_BASEMAP_INFO_CLIENT(ByteBuffer bb) {
		// Nothing is written here: the fields read whatever the given buffer holds from offset 0.
		this.setByteBuffer(bb, 0);
	}
}
