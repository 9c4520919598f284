/*
 * Contract for a request that can be sent either over HTTP or through TcpSenderV2, which reads its
 * URL, method, headers and body and calls back with the parsed result or error.
 */
package com.ctrip.ibu.framework.common.communiaction.tcp;

import com.android.volley.VolleyError;
import com.ctrip.ibu.framework.common.communiaction.response.IResponse;
import com.ctrip.ibu.framework.common.trace.entity.IBUNetworkPerformance;

@Deprecated
public interface Http2TcpRequest<T extends IResponse> {

    boolean isTcp();

    void setTcp(boolean isTcp);

    String getHttpUrl();

    String getHttpMethod();

    String getHttpHeaders();

    String getHttpBody() throws Throwable;

    T parseBodyForHttp(String body) throws Exception;

    void deliverErrorForHttp(VolleyError error);

    void deliverResponseForHttp(T response);

    /**
     * TcpSenderV2 writes parseToJsonTime and responseSizeByte into the returned object, so the
     * same non-null instance must come back on every call for those values to be kept.
     */
    IBUNetworkPerformance servicePerformance();
}
