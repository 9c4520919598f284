/*
 * Sends an IbuRequest through the shared network client and sorts each result into onSuccess or
 * onFailed on a flight callback; the id that sendRequest returns is the one cancel takes.
 */
package com.ctrip.ibu.flight.business.network;

import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.response.IbuResponse;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightNetworkClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static <T extends IbuResponsePayload> String sendRequest(IbuRequest request, final IFltNetworkCallback<T> callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request, callback}, null, changeQuickRedirect, true, 1939, new Class[]{IbuRequest.class, IFltNetworkCallback.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        IbuNetworkClient.get().sendRequest(request, result -> {
            if (PatchProxy.proxy(new Object[]{callback, result}, null, changeQuickRedirect, true, 1941, new Class[]{IFltNetworkCallback.class, IbuNetworkResult.class}).isSupported) {
                return;
            }
            IbuResponse response = result.getResponse();
            // With no response at all, the call fails with the transport error and a null payload.
            if (response == null) {
                callback.onFailed(result.getRequest(), result.getIbuNetworkError(), null);
                return;
            }
            T payload = (T) response.getPayload();
            // A failed transport, a missing payload or a missing response head fails with the
            // transport error, passing along whatever payload arrived, possibly null.
            if (!result.isSuccessful() || payload == null || payload.responseHead == null) {
                callback.onFailed(result.getRequest(), result.getIbuNetworkError(), payload);
                return;
            }
            // At the business level only errorCode "0" succeeds; any other code, null included,
            // fails with a new error carrying the server's code and display message.
            if ("0".equals(payload.responseHead.errorCode)) {
                callback.onSuccess(result.getRequest(), payload);
            } else {
                callback.onFailed(result.getRequest(), new IbuNetworkError(payload.responseHead.errorCode,
                        payload.responseHead.showErrorMsg), payload);
            }
        });
        // Returns the id of the real request behind this one, so the caller can cancel it later.
        return request.real().getRequestId();
    }

    public static void cancel(String requestId) {
        if (PatchProxy.proxy(new Object[]{requestId}, null, changeQuickRedirect, true, 1940, new Class[]{String.class}).isSupported) {
            return;
        }
        IbuNetworkClient.get().cancel(requestId);
    }
}
