package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.Area;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_AREA_POLYGON;
import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.STRUCT_VERTEX;

/**
 * Builds an area polygon packet. It prints diagnostics, sizes the vertex array to the polygon, and
 * writes the header, area id and vertex count. It then copies each vertex and finishes with the
 * checksum and a rewind.
 */
public class API_MESSAGE_C2S_AREA_POLYGON_CLIENT extends API_MESSAGE_C2S_AREA_POLYGON
{
	
	public API_MESSAGE_C2S_AREA_POLYGON_CLIENT(Area area) {
		System.out.println("创建API_MESSAGE_S2C_AREA_INFO_SERVER, areaId=" + area.getId());
		// The area's polygon and its vertex array must be non-null, because these prints
		// dereference both.
		System.out.println("area.getPolygon()=" + area.getPolygon().toString());
		System.out.println("area.getPolygon().getVertexes()=" + area.getPolygon().getVertexes().toString());
		
		int polygonVertexCount = area.getPolygon().getVertexes().length;
		//设置变长结构数组的长度
		polygon_vertexs = this.array(new STRUCT_VERTEX[polygonVertexCount]);
		
		pack_sign.set(0xAA55);
		// Taken after polygon_vertexs is sized, so the size reflects the vertex count.
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_AREA_POLYGON);
		
		id.set(area.getId());
		polygon_vertex_count.set(polygonVertexCount);
		
		//为polygon_vertex结构数组的每个元素赋值
		for (int i = 0; i < polygonVertexCount; i++) {
			// Only x and y are carried per vertex, so any height is dropped.
			polygon_vertexs[i].x.set(area.getPolygon().getVertexes()[i].getX());
			polygon_vertexs[i].y.set(area.getPolygon().getVertexes()[i].getY());
		}
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
}
