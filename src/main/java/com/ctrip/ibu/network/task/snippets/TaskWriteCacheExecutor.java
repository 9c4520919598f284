/*
 * Stores a finished server response in the task's network cache when the request's cache policy
 * allows writing, then logs what happened. writeCache checks for cancellation first and then calls
 * cacheIbuResponse. cacheIbuResponse returns a Pair holding a success flag and a log message. A
 * cache entry keeps the response, the time it was written and the policy's validity span in
 * milliseconds.
 */
package com.ctrip.ibu.network.task.snippets;

import android.util.Pair;

import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.cache.IbuNetworkCache;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TaskWriteCacheExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * SimpleDateFormat is not thread-safe, so this one shared instance is only used inside
     * formatTime's synchronized block.
     */
    private static final SimpleDateFormat FORMAT_TIME;

    static {
        AppMethodBeat.i(14891);
        FORMAT_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        AppMethodBeat.o(14891);
    }

    private static String formatTime(long time) {
        synchronized (FORMAT_TIME) {
            return FORMAT_TIME.format(new Date(time));
        }
    }

    /**
     * The policy is read from realRequest() each time, and its write flag decides which path is
     * taken.
     */
    private static Pair<Boolean, String> cacheIbuResponse(IbuNetworkTaskImpl networkTask, IbuServerNetworkResponse ibuResponse) {
        AppMethodBeat.i(14890);
        // If the PatchProxy redirect reports the call as supported, its result is returned and the
        // method body is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{networkTask, ibuResponse}, (Object) null, changeQuickRedirect, true, 17285, new Class[]{IbuNetworkTaskImpl.class, IbuServerNetworkResponse.class});
        if (proxyResult.isSupported) {
            Pair<Boolean, String> patched = (Pair<Boolean, String>) proxyResult.result;
            AppMethodBeat.o(14890);
            return patched;
        } else if (!networkTask.realRequest().getCachePolicy().isCanWrite()) {
            Pair<Boolean, String> pair = new Pair<>(false, "Do not write cache");
            AppMethodBeat.o(14890);
            return pair;
        } else {
            String cacheKey = networkTask.realRequest().getCachePolicy().getCacheKey();
            long cacheTime = System.currentTimeMillis();
            long validateTime = networkTask.realRequest().getCachePolicy().getCacheValidTimeMillis();

            // Nothing is stored when the policy forbids writing; in that case the Pair carries
            // only the reason.
            networkTask.getIbuNetworkCache().put(cacheKey, new IbuNetworkCache.Entry(ibuResponse, cacheTime, validateTime));

            // validation time is logged in hours
            Pair<Boolean, String> pair = new Pair<>(true,
                    String.format("Write cache success, CacheKey:%s, cache time:%s，validation time:%sh",
                            cacheKey, formatTime(cacheTime), validateTime / (3600L * 1000L) + ""));
            AppMethodBeat.o(14890);
            return pair;
        }
    }

    public static void writeCache(IbuNetworkTaskImpl networkTask, IbuServerNetworkResponse ibuResponse) throws IbuNetworkError {
        AppMethodBeat.i(14889);
        if (PatchProxy.proxy(new Object[]{networkTask, ibuResponse}, (Object) null, changeQuickRedirect, true, 17284, new Class[]{IbuNetworkTaskImpl.class, IbuServerNetworkResponse.class}).isSupported) {
            AppMethodBeat.o(14889);
            return;
        }
        // If checkCancel throws, the exception leaves writeCache before any cache entry is
        // written.
        networkTask.checkCancel();
        Pair<Boolean, String> booleanStringPair = cacheIbuResponse(networkTask, ibuResponse);
        // Both outcomes are logged at debug level with the request tag in front of the message.
        if (booleanStringPair.first) {
            Log4Network.d("%s %s", networkTask.getRequestTag(), booleanStringPair.second);
        } else {
            Log4Network.d("%s %s", networkTask.getRequestTag(), booleanStringPair.second);
        }
        AppMethodBeat.o(14889);
    }
}
