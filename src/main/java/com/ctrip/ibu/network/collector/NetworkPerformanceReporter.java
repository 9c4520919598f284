package com.ctrip.ibu.network.collector;

import com.ctrip.ibu.network.request.IbuRequest;

/**
 * network performance reporter
 */
public interface NetworkPerformanceReporter {

    /**
     * report performance
     *
     * @param request     request
     * @param performance performance
     */
    void report(IbuRequest.Real request, IbuNetworkPerformanceCollector.IbuNetworkPerformance performance);
}
