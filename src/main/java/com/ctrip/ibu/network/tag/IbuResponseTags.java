/*
 * Holds the response tag key for performance trace data collected after completion.
 */
package com.ctrip.ibu.network.tag;

public class IbuResponseTags {
    /**
     * 请求完成之后，IbuNetworkPerformanceCollector收集的性能数据
     */
    public static final String NETWORK_TRACE_DATA = "ibu.network.performance.trace.datas";
}
