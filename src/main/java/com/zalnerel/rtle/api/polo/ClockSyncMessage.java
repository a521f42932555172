/*
 * Holds the sequence numbers, anchor and clock-source ids, ppb value and signal and noise readings
 * of one clock-sync message.
 */
package com.zalnerel.rtle.api.polo;

public class ClockSyncMessage {
    public int seq;
    public long seq32;
    public String anchorId = "";
    public String clockSourceId;
    public double ppb;
    public short uwbModuleNo;
    public double firstPathPowerLevel;
    public double receiveSignalPowerLevel;
    public int maxNoise;
    public int stdNoise;

    public double getPPM()
    {
        return this.ppb;
    }
}
