/*
 * Volley retry policy whose limit and timeout growth come from IBURetryParams. Volley calls
 * retry() after a failed attempt: while attempts remain it raises the retry count and lengthens
 * the timeout, otherwise it rethrows the error to end the request. Each instance keeps its own
 * mutable counters, so one is needed per request.
 */
package com.ctrip.ibu.framework.common.communiaction.retry;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 请求重试策略
 */
@Deprecated
public class IBURetryPolicy implements RetryPolicy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 超时时间
     */
    private int mCurrentTimeoutMs;
    /**
     * 重试次数
     */
    private int mCurrentRetryCount;
    /**
     * 最大重试次数
     */
    private final int mMaxRetryCount;
    /**
     * 每次超时重试的时间增量
     */
    private final float mIncreaseTimeOutMs;

    /**
     * Copies only the settings; the retry count starts at zero.
     */
    public IBURetryPolicy(IBURetryPolicyConfig.IBURetryParams ibuRetryParams) {
        mCurrentTimeoutMs = ibuRetryParams.timeOutMs;
        mMaxRetryCount = ibuRetryParams.maxRetryCount;
        mIncreaseTimeOutMs = ibuRetryParams.increaseTimeOutMs;
    }

    /**
     * 默认超时时间，调试环境下为2分钟，否则为15秒
     */
    public static final int DEFAULT_TIMEOUT_MS = ContextHolder.sDebug ? 2 * 60 * 1000 : 15 * 1000;


    public static IBURetryPolicy notRetryPolicy(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13152, new Class[0]);
        if (result.isSupported) {
            return (IBURetryPolicy) result.result;
        }
        IBURetryPolicyConfig.IBURetryParams retryParams =new IBURetryPolicyConfig.IBURetryParams();
        retryParams.timeOutMs=DEFAULT_TIMEOUT_MS;
        // With a max of -1, hasAttemptRemaining tests 0 <= -2, which is false, so the first
        // retry() rethrows and the request runs only once.
        retryParams.maxRetryCount=-1;
        retryParams.increaseTimeOutMs=0;
        return new IBURetryPolicy(retryParams);
    }
    /**
     * 返回当前已经重试的次数,对父类的方法进行重写 首次发起不记做在内
     */
    @Override
    public int getCurrentRetryCount() {
        return mCurrentRetryCount;
    }

    /**
     * @return Returns the current timeout (in milliseconds).
     * 记录当前的超时时间,对父类的方法进行重写
     */
    @Override
    public int getCurrentTimeout() {
        return mCurrentTimeoutMs;
    }

    /**
     * 判断是否允许继续重试
     */
    public boolean hasAttemptRemaining() {
        // Same as count < max. Example: max 2, timeout 15000, step 5000 allows retries at counts 0
        // and 1 (timeouts 20000, then 25000) and refuses at count 2.
        return mCurrentRetryCount <= mMaxRetryCount - 1;
    }

    /**
     * 根据当前错误进行重新尝试
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 13153,
                new Class[]{VolleyError.class}).isSupported) {
            return;
        }
        if (hasAttemptRemaining()) {
            mCurrentRetryCount++;
            // The compound assignment adds the float step and truncates back to int, so 15000 plus
            // 2500.7 gives 17500.
            mCurrentTimeoutMs += mIncreaseTimeOutMs;
        } else {
            throw error;
        }
    }
}
