package com.zalnerel.rtle.apimessage;

import com.zalnerel.rtle.comm.APIStructExt;
import com.zalnerel.rtle.comm.STRUCT_VERTEX;

import java.nio.ByteBuffer;

/**
 * Polygon of one area; vertices follow the count.
 */
public class API_MESSAGE_S2C_AREA_POLYGON extends APIStructExt {

    public Unsigned16           pack_sign             = new Unsigned16();
    public Unsigned32           pack_size             = new Unsigned32();
    public Unsigned8            pack_sum              = new Unsigned8();
    public Unsigned16			msg_type16			  = new Unsigned16();

    public EUI64_M              id                    = new EUI64_M();
    public Unsigned16           polygon_vertex_count  = new Unsigned16();
    public STRUCT_VERTEX[]      polygon_vertexs;


    public API_MESSAGE_S2C_AREA_POLYGON() {
        super();
    }

    /**
     * The single mapping happens before the vertex array is created; the vertices are still read
     * from the buffer, since members read the mapped buffer when they are read.
     */
    public API_MESSAGE_S2C_AREA_POLYGON(ByteBuffer bb) {
        super();
        setByteBuffer(bb,0);

        // Length equals polygon_vertex_count; zero vertices give an empty array.
        polygon_vertexs = array(new STRUCT_VERTEX[polygon_vertex_count.get()]);

    }
}
