package com.zalnerel.rtle.api.apimessage;

import com.zalnerel.rtle.api.GuardArea;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_AREA_POLYGON;
import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.STRUCT_VERTEX;

/**
 * Builds a guard area polygon packet. It reuses the area polygon layout but sets the guard area
 * message type. The vertex array is sized before the header size is taken, and then each vertex is
 * copied in order.
 */
public class API_MESSAGE_C2S_GUARD_AREA_POLYGON_CLIENT extends API_MESSAGE_C2S_AREA_POLYGON
{
	
	public API_MESSAGE_C2S_GUARD_AREA_POLYGON_CLIENT(GuardArea ga) {
		// The guard area's polygon and its vertex array must be non-null, since both are
		// dereferenced here.
		int polygonVertexCount = ga.getPolygon().getVertexes().length;
		//设置变长结构数组的长度
		polygon_vertexs = this.array(new STRUCT_VERTEX[polygonVertexCount]);
		
		pack_sign.set(0xAA55);
		pack_size.set(size());
		msg_type16.set(APIMessageType.C2S_MSG_TYPE_GUARD_AREA_POLYGON);
		
		id.set(ga.getId());
		polygon_vertex_count.set(polygonVertexCount);
		
		//为polygon_vertex结构数组的每个元素赋值
		for (int i = 0; i < polygonVertexCount; i++) {
			// Only x and y are copied per vertex.
			polygon_vertexs[i].x.set(ga.getPolygon().getVertexes()[i].getX());
			polygon_vertexs[i].y.set(ga.getPolygon().getVertexes()[i].getY());
		}
		
		pack_sum.set(calcSum());
		
		this.getByteBuffer().position(0);
	}
}
