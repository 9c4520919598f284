/*
 * Holds the mutable state shared by all attempts of one retried request. This covers the attempt
 * counter, the one-off connection-retry counter, the start time used to shrink later timeouts, and
 * the protocol and behaviour labels reported when the task ends. The counters are AtomicInteger
 * and the other fields mostly volatile, so attempts on different threads can update and read them.
 */
package com.ctrip.ibu.network.retry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.atomic.AtomicInteger;

public class IbuNetworkRetryParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at -1 so that the first incrementRetryCountAndGet returns 0, the index of the first
     * attempt.
     */
    private AtomicInteger mRetryCount = new AtomicInteger(-1);
    /**
     * retryable increments this on the first connection failure. Once it is non-zero, that branch
     * grants no further retries.
     */
    private AtomicInteger mConnectionRetryCount = new AtomicInteger(0);
    private volatile int mFinalTaskRetryCount;
    /**
     * IbuNetworkRetryTask subtracts this from SystemClock.elapsedRealtime(), so the value must use
     * that same time base.
     */
    private volatile long mTaskStartMillis;
    private volatile String ibuRequestProtocol;
    private String retryBehaviour;

    public int getConnectionRetryCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17199, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return mConnectionRetryCount.get();
    }

    public int getFinalTaskRetryCount() {
        return mFinalTaskRetryCount;
    }

    public String getIbuRequestProtocol() {
        return ibuRequestProtocol;
    }

    public String getRetryBehaviour() {
        return retryBehaviour;
    }

    long getTaskStartMillis() {
        return mTaskStartMillis;
    }

    void incrementConnectionRetryCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17198, new Class[0]).isSupported) {
            return;
        }
        mConnectionRetryCount.incrementAndGet();
    }

    /**
     * @return retry number, starting from 0
     */
    int incrementRetryCountAndGet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17197, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return mRetryCount.incrementAndGet();
    }

    void setFinalTaskRetryCount(int finalTaskRetryCount) {
        mFinalTaskRetryCount = finalTaskRetryCount;
    }

    void setIbuRequestProtocol(String ibuRequestProtocol) {
        this.ibuRequestProtocol = ibuRequestProtocol;
    }

    void setRetryBehaviour(String retryBehaviour) {
        this.retryBehaviour = retryBehaviour;
    }

    void setTaskStartMillis(long taskStartMillis) {
        mTaskStartMillis = taskStartMillis;
    }
}
