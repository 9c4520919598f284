/*
 * Mutable holder for the measurements of one network request. It is filled through public fields
 * and read by TraceUtil.monitorBizPerformance, which copies them into a monitor map. Numeric
 * fields start at zero and the result code at "-2". Service code and business key start empty, and
 * the cache policies, response origin and error message start null. The static
 * sCurrentHttpProtocol is shared by all instances, but each instance copies it into protocol only
 * when it is created.
 */
package com.ctrip.ibu.framework.common.trace.entity;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 网络性能
 */
public class IBUNetworkPerformance {
    public final static String PORTOCOL_HTTP_1_0 = "http/1.0";
    public final static String PORTOCOL_HTTP_1_1 = "http/1.1";
    public final static String PORTOCOL_HTTP_2 = "http/2";
    public final static String PROTOCOL_TCP = "tcp";
    public final static String PORTOCOL_HTTP = "http";
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public static String sCurrentHttpProtocol = "unknown";// "unknown" "http" "http/1.0" "http/1.1" "http/2" "tcp"

    public long rttMs = 0;
    /**
     * Kept in bytes as a double; TraceUtil divides it by 1024.0 to report kilobytes.
     */
    public double responseSizeByte = 0;
    public long parseFromJSonTime = 0;
    public long parseToJsonTime = 0;
    public String rqResultCode = "-2";// default is -2,that's translate no response and no error
    public int retryCount = 0;
    public String businessCode = "-1";
    /**
     * Set from the static field when the object is created; changing sCurrentHttpProtocol later
     * does not change records that already exist.
     */
    public String protocol = sCurrentHttpProtocol;
    public List<String> errorList = new ArrayList<>();

    public String apiServiceCode = "";
    public String bizKey = "";
    /**
     * read cache include readLocalCache or readPreloadCache
     */
    @Nullable
    public String readCachePolicy;

    @Nullable
    public String writeCachePolicy;

    @Nullable
    public String responseOrigin;

    /**
     * 可以加自己的metric信息
     */
    @Nullable
    private Map<String, String> extra;

    @Nullable
    public String rqResultErrorMessage;

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    /**
     * These string sets have source retention, so only build-time tooling checks them. The
     * cache-policy fields above are plain Strings and accept any value at runtime.
     */
    @StringDef({ReadCachePolicy.CACHE, ReadCachePolicy.NO_CACHE, ReadCachePolicy.PRELOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReadCachePolicy {
        String CACHE = "cache";
        String NO_CACHE = "nocache";
        String PRELOAD = "preload";
    }

    @StringDef({WriteCachePolicy.CACHE, WriteCachePolicy.NO_CACHE, WriteCachePolicy.PRELOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WriteCachePolicy {
        String CACHE = "cache";
        String NO_CACHE = "nocache";
        String PRELOAD = "preload";
    }
}
