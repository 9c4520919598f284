package ctrip.flipper.business;

import ctrip.flipper.format.CTNetworkReporter;

/**
 * Takes the app's HTTP traffic for the TripTools network inspector.
 */
public interface IHttpInfoReporter {
    void reportHttpRequest(CTNetworkReporter.RequestInfo requestInfo);

    void reportHttpRequestImmediately(CTNetworkReporter.RequestInfo requestInfo);

    void reportHttpResponse(CTNetworkReporter.ResponseInfo responseInfo);
}
