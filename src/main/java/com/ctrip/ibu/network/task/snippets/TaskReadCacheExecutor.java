/*
 * Looks up a cached server response for a task and classifies it into one of four CacheUsability
 * states. The stored response is returned only when the state is usable. readCache checks
 * cancellation and the request's cache policy, then passes the policy's cache key to
 * readCacheToNetworkResponse. That method fetches the entry from the task's IbuNetworkCache and
 * tests it in order: missing, expired, null data, then usable. Before a usable entry is returned,
 * its header map is replaced in place with a case-insensitive copy. getCacheResultLog turns a
 * state into a log line, and CacheReadResult carries the state together with the entry.
 */
package com.ctrip.ibu.network.task.snippets;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.cache.IbuNetworkCache;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.ctrip.ibu.network.util.NullChecker;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.TreeMap;

/**
 * 任务请求结果缓存处理器
 */

public class TaskReadCacheExecutor {
    /**
     * Robust patch hook that PatchProxy consults at the start of each method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps each CacheUsability value to a log message with the tag in front; for example, state 1
     * with tag "T" gives "T find expired cache".
     */
    public static String getCacheResultLog(@CacheUsability int loaderCallbackResult, String tag) {
        // The int is boxed because PatchProxy takes an Object array, and Integer.TYPE describes
        // the primitive parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(loaderCallbackResult), tag}, null, changeQuickRedirect, true, 17278, new Class[]{Integer.TYPE, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (CacheUsability.NONE == loaderCallbackResult) {
            return String.format("%s no cache find", tag);
        }

        if (CacheUsability.EXPIRED == loaderCallbackResult) {
            return String.format("%s find expired cache", tag);
        }

        if (CacheUsability.INVALID == loaderCallbackResult) {
            return String.format("%s find exception cache node", tag);
        }

        if (CacheUsability.USABLE == loaderCallbackResult) {
            return String.format("%s find valid cache", tag);
        }

        // A value outside 0 to 3 matches no branch and is reported through IbuExceptionHelper
        // under the "ibu.network.cache" group.
        IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.network.cache")
                .addErrorMsg("no such CacheUsability")
                .get());

        return "";
    }

    /**
     * Source-retention marker for int values 0 to 3; nothing of it survives into the compiled
     * class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheUsability {
        int NONE = 0;
        int EXPIRED = 1;
        int INVALID = 2;
        int USABLE = 3;
    }

    /**
     * 读取Cache任务的方法
     *
     * @param task Task
     * @return 如果Cache不可读，或者Cache没有命中，返回null。如果Cache命中，返回IbuServerNetworkResponse
     * @throws IbuNetworkError
     */
    @Nullable
    public static IbuServerNetworkResponse readCache(IbuNetworkTaskImpl task) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 17277, new Class[]{IbuNetworkTaskImpl.class});
        if (result.isSupported) {
            return (IbuServerNetworkResponse) result.result;
        }
        // Cancellation is checked before any cache access.
        task.checkCancel();

        // 1.find cache
        if (!task.realRequest().getCachePolicy().isCanRead()) {
            Log4Network.d("%s cache can not be read", task.getRequestTag());
            // When the policy forbids reading, the cache is never touched, and the result is the
            // same null that a miss gives.
            return null;
        }

        // The cache key comes from the request's cache policy, so requests whose policies give the
        // same key share one entry.
        CacheReadResult loadCacheResult = readCacheToNetworkResponse(task.getIbuNetworkCache(), task.realRequest().getCachePolicy().getCacheKey());

        Log4Network.d(getCacheResultLog(loadCacheResult.result, task.getRequestTag()));

        if (CacheUsability.USABLE == loadCacheResult.result) {
            // entry is non-null only in the USABLE case, so this access is reached only after a
            // usable entry was found.
            return loadCacheResult.entry.response;
        }

        // Missing, expired and invalid entries all collapse to null here; the difference survives
        // only in the log line.
        return null;
    }

    /**
     * Never throws for a lookup failure; every outcome is returned as a CacheReadResult.
     */
    public static CacheReadResult readCacheToNetworkResponse(IbuNetworkCache ibuNetworkCache, String cacheKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ibuNetworkCache, cacheKey}, null, changeQuickRedirect, true, 17279, new Class[]{IbuNetworkCache.class, String.class});
        if (result.isSupported) {
            return (CacheReadResult) result.result;
        }
        try {
            // 1.find cache
            IbuNetworkCache.Entry entry = ibuNetworkCache.get(cacheKey);

            if (null == entry) {
                return new CacheReadResult(CacheUsability.NONE, null);
            }

            // 2.check expired
            if (entry.isExpired()) {
                // Expiry is tested before the data check, so an expired entry with null data is
                // reported as EXPIRED, not INVALID.
                return new CacheReadResult(CacheUsability.EXPIRED, null);
            }

            // 3.check cache exception node
            if (null == entry.response.data) {
                // An unexpired entry whose response holds null data is treated as a broken node.
                return new CacheReadResult(CacheUsability.INVALID, null);
            }

            // Headers are rewritten only for usable entries; expired and invalid entries keep
            // their original map.
            replaceResponseHeaderWithCaseInsensitive(entry);

            // 4.valid cache
            return new CacheReadResult(CacheUsability.USABLE, entry);
        } catch (Throwable e) {
            // Any throwable is reported as INVALID rather than propagated. Examples are the cache
            // lookup failing or an entry whose response is null.
            return new CacheReadResult(CacheUsability.INVALID, null);
        }
    }

    /**
     * 替换response header为httpHeaderCaseInsensitive 提供大小写不敏感的header访问
     *
     * @param entry server network response
     */
    public static void replaceResponseHeaderWithCaseInsensitive(IbuNetworkCache.Entry entry) {
        if (PatchProxy.proxy(new Object[]{entry}, null, changeQuickRedirect, true, 17280, new Class[]{IbuNetworkCache.Entry.class}).isSupported) {
            return;
        }
        // The entry and its response are checked before the header map is read and replaced.
        NullChecker.checkNotNull(entry, entry.response);

        // The CASE_INSENSITIVE_ORDER comparator lets a lookup of "content-type" find a key stored
        // as "Content-Type". When two keys differ only in case, the value put later wins and the
        // first key's spelling is kept.
        Map<String, String> httpHeaderCaseInsensitive = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Map<String, String> httpHeader = entry.response.headers;
        // A null header map yields an empty case-insensitive map rather than null.
        if (httpHeader != null) {
            httpHeaderCaseInsensitive.putAll(httpHeader);
        }

        // The entry's response is changed in place, so later readers of the same entry object see
        // the replaced map.
        entry.response.headers = httpHeaderCaseInsensitive;
    }

    /**
     * 读取缓存result的封装类
     */
    public static class CacheReadResult implements Serializable {
        /**
         * One of the CacheUsability values 0 to 3.
         */
        @CacheUsability
        public int result;

        /**
         * Set only together with USABLE; null for the other three states.
         */
        public IbuNetworkCache.Entry entry;

        public CacheReadResult(@CacheUsability int result, IbuNetworkCache.Entry entry) {
            this.result = result;
            this.entry = entry;
        }
    }
}
