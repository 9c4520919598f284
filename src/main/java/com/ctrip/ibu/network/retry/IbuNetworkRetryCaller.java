/*
 * Defines how a network task is run against a server with retries, and holds two helpers shared by
 * its subclasses and by IbuNetworkRetryTask. retryable decides after each failed attempt whether
 * another attempt should follow, and getProtocolByRetryIndex picks the protocol for a given
 * attempt index. retryable changes the IbuNetworkRetryParams passed to it, so calling it twice for
 * the same failure can give a different answer.
 */
package com.ctrip.ibu.network.retry;

import androidx.annotation.NonNull;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.exception.ErrorCodes;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.exception.IbuNetworkUnexpectError;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.servercall.IbuNetworkCallProvider;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.task.IbuNetworkTaskCallbackManager;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class IbuNetworkRetryCaller {
    /**
     * Consulted by every PatchProxy.proxy call in this class; when the proxy reports isSupported,
     * its result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract IbuServerNetworkResponse call(IbuNetworkTaskImpl ibuNetworkTask,
                                                  IbuNetworkTaskCallbackManager ibuNetworkTaskCallbackManager,
                                                  String realUrl,
                                                  IbuRequestBodyReal requestBody,
                                                  @NonNull IbuNetworkCallProvider callProvider) throws IbuNetworkError;

    /**
     * Checks run in a fixed order. The first connection failure earns one more attempt whatever
     * the policy says. After that, only errors that ErrorCodes marks retryable qualify, and only
     * while time is below the policy maximum. Example with a maximum of 1: a retryable error on
     * attempt 0 gives true, and one on attempt 1 gives false.
     */
    static boolean retryable(String requestTag, IbuRetryPolicy ibuRetryPolicy, IbuNetworkError error, IbuNetworkRetryParams retryParams, int time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestTag, ibuRetryPolicy, error, retryParams, new Integer(time)}, null,
                changeQuickRedirect, true, 17195,
                new Class[]{String.class, IbuRetryPolicy.class, IbuNetworkError.class, IbuNetworkRetryParams.class, int.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This runs before the maximum is checked, so even a policy with a maximum of 0 gets one
        // retry on a connection failure. The counter it increments limits this to once per
        // retry-params instance.
        if (ErrorCodes.isConnectionFail(error) && retryParams.getConnectionRetryCount() == 0) {
            Log4Network.d("%s【%s time】connection type is failed and the number of connection retries is 0，need retry", requestTag, time);
            retryParams.incrementConnectionRetryCount();
            return true;
        }
        if (!ErrorCodes.isRetryable(error)) {
            Log4Network.d("%s【%s time】failure of non-retry type, no retry", requestTag, time);
            return false;
        }
        if (time >= ibuRetryPolicy.getMaxRetryCount()) {
            Log4Network.d("%s【%s time】exceeding maximum retry number，no retry", requestTag, time);
            return false;
        }

        Log4Network.d("%s【%s time】failure of retry type and the retry number is smaller than the maximum retry number，need retry", requestTag, time);
        return true;
    }

    /**
     * Alternates the protocol by attempt index, starting from the request's own protocol. For
     * "http", indexes 0, 1, 2, 3 give http, tcp, http, tcp. For "tcp", the same indexes give tcp,
     * http, tcp, http. A negative index or any other protocol string throws
     * IbuNetworkUnexpectError.
     */
    static String getProtocolByRetryIndex(String ibuProtocol, int retryIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ibuProtocol, new Integer(retryIndex)}, null, changeQuickRedirect, true,
                17196, new Class[]{String.class, int.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (retryIndex < 0) {
            throw new IbuNetworkUnexpectError("Can not find protocol to switch for ibuProtocol: " + ibuProtocol);
        }

        if ("http".equals(ibuProtocol)) {
            return retryIndex % 2 != 0 ? "tcp" : "http";
        }

        if ("tcp".equals(ibuProtocol)) {
            return retryIndex % 2 == 0 ? "tcp" : "http";
        }

        throw new IbuNetworkUnexpectError("Can not find protocol to switch for ibuProtocol: " + ibuProtocol);
    }
}
