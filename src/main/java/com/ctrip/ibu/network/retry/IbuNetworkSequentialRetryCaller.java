/*
 * Runs a request as a loop of attempts on the calling thread, and records the retry behaviour as
 * "A" in the shared retry params. call wraps the loop with whole-task start and end notifications.
 * callServerLoop sends one request per pass and asks IbuNetworkRetryCaller.retryable after each
 * IbuNetworkError. On a retry it raises the timeout by the policy increment, advances the attempt
 * index and switches protocol by that index. The loop returns the first response, or rethrows the
 * first error judged not retryable.
 */
package com.ctrip.ibu.network.retry;

import androidx.annotation.NonNull;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.servercall.IbuNetworkCallProvider;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.servercall.ServerCallParams;
import com.ctrip.ibu.network.task.IbuNetworkTaskCallbackManager;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Retry type A:
 * <p>Initiates requests with the current configuration; on a retryable failure, the request is sent again in sequence with the timeout adjusted upward.
 */
public class IbuNetworkSequentialRetryCaller extends IbuNetworkRetryCaller {
    /**
     * Creates fresh retry params for every call, so the attempt counter and the connection
     * allowance start over each time. Success and failure both send notifyOnTaskCallServerEnd with
     * those params, and a failure is rethrown unchanged.
     */
    @Override
    public IbuServerNetworkResponse call(IbuNetworkTaskImpl ibuNetworkTask, IbuNetworkTaskCallbackManager ibuNetworkTaskCallbackManager, String realUrl, IbuRequestBodyReal requestBody, @NonNull IbuNetworkCallProvider callProvider) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ibuNetworkTask, ibuNetworkTaskCallbackManager, realUrl, requestBody, callProvider}, this,
                changeQuickRedirect, false, 17202,
                new Class[]{IbuNetworkTaskImpl.class, IbuNetworkTaskCallbackManager.class, String.class,
                        IbuRequestBodyReal.class, IbuNetworkCallProvider.class});
        if (result.isSupported) {
            return (IbuServerNetworkResponse) result.result;
        }
        IbuNetworkRetryParams retryParams = new IbuNetworkRetryParams();
        retryParams.setRetryBehaviour("A");
        ibuNetworkTaskCallbackManager.notifyOnTaskCallServerStart(ibuNetworkTask.realRequest(), realUrl, requestBody);

        try {
            // Checked once before the first attempt; the loop checks again at the start of every
            // pass.
            ibuNetworkTask.checkCancel();
            IbuServerNetworkResponse response = callServerLoop(ibuNetworkTask, realUrl, requestBody, retryParams, ibuNetworkTaskCallbackManager, callProvider);
            Log4Network.d("%s request server succeeds ,return message ：%s", ibuNetworkTask.getRequestTag(), response);
            ibuNetworkTaskCallbackManager.notifyOnTaskCallServerEnd(ibuNetworkTask.realRequest(), response, null, retryParams);
            return response;
        } catch (IbuNetworkError error) {
            ibuNetworkTaskCallbackManager.notifyOnTaskCallServerEnd(ibuNetworkTask.realRequest(), null, error, retryParams);
            throw error;
        }
    }

    /*=========================================== private ===========================================*/

    private static IbuServerNetworkResponse callServerLoop(IbuNetworkTaskImpl ibuNetworkTask,
                                                           String realUrl,
                                                           IbuRequestBodyReal requestBody,
                                                           IbuNetworkRetryParams retryParams,
                                                           IbuNetworkTaskCallbackManager ibuNetworkTaskCallbackManager,
                                                           @NonNull IbuNetworkCallProvider callProvider) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ibuNetworkTask, realUrl, requestBody, retryParams, ibuNetworkTaskCallbackManager, callProvider}, null, changeQuickRedirect, true, 17203, new Class[]{IbuNetworkTaskImpl.class, String.class, IbuRequestBodyReal.class, IbuNetworkRetryParams.class, IbuNetworkTaskCallbackManager.class, IbuNetworkCallProvider.class});
        if (result.isSupported) {
            return (IbuServerNetworkResponse) result.result;
        }
        // Timeouts grow linearly with each retry. With the defaults of 15000 and 5000 ms, attempts
        // get 15000, 20000 and 25000 ms. No elapsed time is subtracted.
        final IbuRequest.Real request = ibuNetworkTask.realRequest();
        final IbuRetryPolicy ibuRetryPolicy = request.getIbuRetryPolicy();
        long timeOutMs = ibuRetryPolicy.getTimeOutMs();
        /**
         * <p>Count of requests towards the server in reality, not equal to the number of executed retries; 0 means the first request</p>
         */
        int requestServerCount = retryParams.incrementRetryCountAndGet();
        // The first attempt uses the request's own protocol, which is what getProtocolByRetryIndex
        // gives for index 0.
        String currentRequestProtocol = request.getIbuProtocol();
        // Each pass is one attempt; the loop exits only by returning a response or throwing.
        while (true) {
            ibuNetworkTask.checkCancel();

            ServerCallParams serverCallParams = new ServerCallParams(timeOutMs, requestServerCount, currentRequestProtocol);

            try {
                Log4Network.d("%s requesting server，this configuration: %s，", ibuNetworkTask.getRequestTag(), String.valueOf(serverCallParams));

                // Recorded before each attempt, so the params reported at task end hold the
                // protocol of the last attempt.
                retryParams.setIbuRequestProtocol(currentRequestProtocol);
                ibuNetworkTaskCallbackManager.notifyOnTaskEachCallServerStart(ibuNetworkTask.realRequest(), serverCallParams);

                IbuServerNetworkResponse response = callProvider.get(serverCallParams.getIbuRequestProtocol()).request(ibuNetworkTask, realUrl, requestBody, serverCallParams);
                ibuNetworkTaskCallbackManager.notifyOnTaskEachCallServerEnd(ibuNetworkTask.realRequest(), response, null, serverCallParams);
                return response;
            } catch (IbuNetworkError error) {
                ibuNetworkTaskCallbackManager.notifyOnTaskEachCallServerEnd(ibuNetworkTask.realRequest(), null, error, serverCallParams);
                Log4Network.d("%s request server failure: %s", ibuNetworkTask.getRequestTag(), String.valueOf(error));

                // Example with a policy maximum of 1 and an http request: attempt 0 fails
                // retryably, so attempt 1 runs over tcp with a longer timeout. If attempt 1 also
                // fails, time 1 is not below 1 and the error is rethrown. The exception is a first
                // connection failure, which still earns one more attempt.
                if (!IbuNetworkRetryCaller.retryable(ibuNetworkTask.getRequestTag(), ibuRetryPolicy, error, retryParams, requestServerCount)) {
                    throw error;
                }

                Log4Network.d("%s adjust to configuration to start retrying", ibuNetworkTask.getRequestTag());

                timeOutMs += ibuRetryPolicy.getIncreaseTimeOutMillis();
                //当前请求进入第requestServerCount次(从0开始计数，与restry次数存在1次偏差)
                requestServerCount = retryParams.incrementRetryCountAndGet();
                // For a tcp request, retry 1 goes over http and retry 2 goes back to tcp.
                currentRequestProtocol = IbuNetworkRetryCaller.getProtocolByRetryIndex(request.getIbuProtocol(), requestServerCount);
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
