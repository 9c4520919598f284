/*
 * Copies a map into a new androidx ArrayMap, passing null through; the method first offers the
 * call to the Robust PatchProxy and returns its result when a patch supports it.
 */
package com.ctrip.ibu.network.util;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class CollectionUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public static <T, S> ArrayMap<T, S> copyArrayMap(@Nullable Map<T, S> from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{from}, null, changeQuickRedirect, true, 17296,
                new Class[]{Map.class});
        if (result.isSupported) {
            return (ArrayMap<T, S>) result.result;
        }
        // A null source gives null rather than an empty map.
        if (from == null) return null;

        ArrayMap<T, S> ret = new ArrayMap<>();
        ret.putAll(from);
        return ret;
    }
}
