/*
 * Holds string names of retry policies, plus an empty RetryPolicy annotation that is kept only in
 * source.
 */
package com.ctrip.ibu.network.request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface NetworkPolicyEnum {


    @Retention(RetentionPolicy.SOURCE)
    @interface RetryPolicy {
    }


    String RETRY_DEFAULT = "RETRY_DEFAULT";
    String RETRY_LONG_TIMEOUT = "RETRY_DEFAULT_LONG_TIMEOUT";
    String RETRY_LONG_TIMEOUT_NO_RETRY = "RETRY_LONG_TIMEOUT_NO_RETRY";
}
