/*
 * Serializable holder of one page-load measurement: the page, the draw and load completion times,
 * the actual and expected frame counts, and heap readings at start, draw end and load end. `@Keep`
 * preserves it through shrinking.
 */
package com.ctrip.apm.lib.core.pageload;

import androidx.annotation.Keep;

import cn.hikyson.godeye.core.internal.modules.pageload.PageInfo;

import java.io.Serializable;

@Keep
public class CTPageLoadInfo implements Serializable {
    public PageInfo pageInfo;
    /**
     * Page draw end time
     */
    public long drawTime;
    /**
     * Page loading completion time
     */
    public long loadTime;
    public int actualFrames;
    public int expectFrames;
    /**
     * `CTApmReleaseReport` reports `drawHeap` and `loadHeap` only when positive, divided by 1024,
     * so zero there counts as no reading.
     */
    public long startHeap;
    public long drawHeap;
    public long loadHeap;

    @Override
    public String toString() {
        return "CTPageLoadInfo{" +
                "pageInfo=" + pageInfo +
                ", drawTime=" + drawTime +
                ", loadTime=" + loadTime +
                ", actualFrames=" + actualFrames +
                ", expectFrames=" + expectFrames +
                ", startHeap=" + startHeap +
                ", drawHeap=" + drawHeap +
                ", loadHeap=" + loadHeap +
                '}';
    }
}
