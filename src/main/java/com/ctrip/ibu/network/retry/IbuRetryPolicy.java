/*
 * Holds the retry settings of one request: the first attempt's timeout, the highest attempt index
 * that may still be retried, and how much the timeout grows per retry in the sequential caller. It
 * is a mutable, Serializable value object. newInstance copies it field by field, and retry0Policy
 * and retry1Policy build common presets on the 15000 ms default.
 */
package com.ctrip.ibu.network.retry;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class IbuRetryPolicy implements Serializable {

    private long mTimeOutMs;
    /**
     * Compared with the zero-based attempt index in retryable. A value of N allows N retries for
     * retryable errors, not counting the extra attempt granted on a first connection failure.
     */
    private int mMaxRetryCount;
    private long mIncreaseTimeOutMillis;

    public static final int DEFAULT_TIMEOUT_MILLIS = 15000;
    /**
     * Integer division gives 5000 ms added per retry.
     */
    public static final int DEFAULT_INCREASE_TIMEOUT_MILLIS = 15000 / 3;

    /**
     * Uses both defaults, so instances built here differ only in their retry count.
     */
    public IbuRetryPolicy(int maxRetryCount) {
        this(DEFAULT_TIMEOUT_MILLIS, maxRetryCount, DEFAULT_INCREASE_TIMEOUT_MILLIS);
    }

    public IbuRetryPolicy(long initialTimeoutMs, int maxRetryCount, long increaseTimeOutMillis) {
        mTimeOutMs = initialTimeoutMs;
        mMaxRetryCount = maxRetryCount;
        mIncreaseTimeOutMillis = increaseTimeOutMillis;
    }

    /**
     * Returns null for null input and otherwise an independent copy, so setters called on one
     * instance leave the other unchanged.
     */
    @Nullable
    public static IbuRetryPolicy newInstance(IbuRetryPolicy source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 17206, new Class[]{IbuRetryPolicy.class});
        if (result.isSupported) {
            return (IbuRetryPolicy) result.result;
        }
        if (source == null) return null;
        return new IbuRetryPolicy(source.mTimeOutMs, source.mMaxRetryCount, source.mIncreaseTimeOutMillis);
    }

    /**
     * Allows no retries apart from the one granted on a first connection failure.
     */
    public static IbuRetryPolicy retry0Policy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17204, new Class[0]);
        if (result.isSupported) {
            return (IbuRetryPolicy) result.result;
        }
        return new IbuRetryPolicy(DEFAULT_TIMEOUT_MILLIS, 0, DEFAULT_INCREASE_TIMEOUT_MILLIS);
    }

    /**
     * Allows one retry; under the sequential caller the two attempts get 15000 and 20000 ms.
     */
    public static IbuRetryPolicy retry1Policy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17205, new Class[0]);
        if (result.isSupported) {
            return (IbuRetryPolicy) result.result;
        }
        return new IbuRetryPolicy(DEFAULT_TIMEOUT_MILLIS, 1, DEFAULT_INCREASE_TIMEOUT_MILLIS);
    }

    public long getIncreaseTimeOutMillis() {
        return mIncreaseTimeOutMillis;
    }

    public int getMaxRetryCount() {
        return mMaxRetryCount;
    }

    public long getTimeOutMs() {
        return mTimeOutMs;
    }

    public void setIncreaseTimeOutMillis(long increaseTimeOutMillis) {
        mIncreaseTimeOutMillis = increaseTimeOutMillis;
    }

    public void setMaxRetryCount(int maxRetryCount) {
        mMaxRetryCount = maxRetryCount;
    }

    /**
     * IbuNetworkRetryTask reads this again at each attempt, so a change affects attempts that have
     * not started yet.
     */
    public void setTimeOutMs(long timeOutMs) {
        mTimeOutMs = timeOutMs;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17207, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "IbuRetryPolicy{" +
                "mTimeOutMs=" + mTimeOutMs +
                ", mMaxRetryCount=" + mMaxRetryCount +
                ", mIncreaseTimeOutMillis=" + mIncreaseTimeOutMillis +
                '}';
    }

    public static ChangeQuickRedirect changeQuickRedirect;

}
