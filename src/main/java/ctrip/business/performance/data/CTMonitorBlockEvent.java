package ctrip.business.performance.data;

/**
 * One blocked touch or click: when it began (wall-clock ms), how long the main thread was blocked,
 * the clicked view's xPath and bounds (JSON), and the process run it belongs to.
 */
public class CTMonitorBlockEvent {
    public long startTime;
    public long blockTime;
    public String xPath;
    public String bound;
    public String thransactionID;
}
