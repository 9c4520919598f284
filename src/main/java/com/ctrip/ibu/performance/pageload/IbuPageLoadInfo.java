/*
 * Plain holder of one page's identifiers along with its load, draw, heap and frame-rate
 * measurements.
 */
package com.ctrip.ibu.performance.pageload;

public class IbuPageLoadInfo {

    public String pageClass;
    public String ibuPageId;
    public String pageRef;

    public long loadTime;
    public long loadHeap;
    public double fps;
    public long drawTime;
    public long drawHeap;
    
}
