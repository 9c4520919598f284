package com.ctrip.ibu.framework.common.communiaction.retry;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Retry settings from the mobile config: one default policy for a list of APIs, and per-API
 * policies that override it. Read by JsonUtil's default Gson, which needs @Expose.
 */
public class IBURetryPolicyConfig {
    @Expose
    public IBUDefaultRetryParams defaultRetryPolicy;
    @Expose
    public List<IBUCustomizedRetryParams> customizedRetryPolicyList;

    public static class IBURetryParams {
        @Expose
        public int timeOutMs;
        @Expose
        public int maxRetryCount;
        @Expose
        public float increaseTimeOutMs;
    }

    public static class IBUDefaultRetryParams extends IBURetryParams {
        @Expose
        public List<String> apiList;
    }

    public static class IBUCustomizedRetryParams extends IBURetryParams {
        @Expose
        public String apiName;
    }
}
