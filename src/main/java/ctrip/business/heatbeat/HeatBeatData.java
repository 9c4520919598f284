package ctrip.business.heatbeat;

/**
 * One heartbeat frame on a SOTP connection: its id and the bytes sent or received (2 header bytes
 * followed by the 4 id bytes).
 */
public class HeatBeatData {
    public int heatBeatId;
    public byte[] data;
}
