/*
 * Mutable bean that collects debug details for one tag and sequence number: an area size,
 * descriptive text, area data as a string and a list of strings. It has no constructor with
 * arguments, so callers fill it through setters and read it back through getters.
 */
package com.zalnerel.rtle.polo;

import java.util.List;

public class TagDebugMessage {
    private String tagid;
    private long seq32;
    private int areaRmSize;
    private String clacDes;
    private String areaReceiveData;

    public String getTagid() {
        return this.tagid;
    }

    public long getSeq32() {
        return this.seq32;
    }

    public int getAreaRmSize() {
        return this.areaRmSize;
    }

    public void setAreaRmSize(int areaRmSize) {
        this.areaRmSize = areaRmSize;
    }

    public String getAreaReceiveData() {
        return this.areaReceiveData;
    }

    public void setAreaReceiveData(String areaReceiveData) {
        this.areaReceiveData = areaReceiveData;
    }

    private List<String> bucketOfGx;

    public List<String> getBucketOfGx() {
        return this.bucketOfGx;
    }

    public void setTagid(String value) {
        this.tagid = value;
    }

    public void setSeq32(long value) {
        this.seq32 = value;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through
     * getBucketOfGx.
     */
    public void setBucketOfGx(List<String> value) {
        this.bucketOfGx = value;
    }

    public String getClacDes() {
        return this.clacDes;
    }

    public void setClacDes(String value) {
        this.clacDes = value;
    }
}
