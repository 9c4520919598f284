/*
 * Base for responses that record where they came from, defaulting to network, with the allowed
 * origins given as plain string constants.
 */
package com.ctrip.ibu.framework.common.communiaction.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 可被缓存的Response，如果缓存至文件，需要将Response序列化
 */
@Deprecated
public abstract class CacheableResponse implements IResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String mFrom = ResponseFrom.NETWORK;

    public @ResponseFrom
    String getFrom() {
        return mFrom;
    }

    public void setFrom(@ResponseFrom String from) {
        mFrom = from;
    }

    /**
     * SOURCE retention means the annotation only guides tooling on String values and leaves
     * nothing in the bytecode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseFrom {
        String CACHE = "cache";
        String NETWORK = "network";
        String PRELOAD_CACHE = "preload";
        String PRELOADING = "prereq";
    }
}
