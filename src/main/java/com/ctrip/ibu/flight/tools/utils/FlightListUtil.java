/*
 * Adds null-tolerant list helpers on top of ListUtil, calling its isNullOrEmpty unqualified
 * through inheritance. Index access returns null instead of throwing when the list is null or the
 * position is outside 0..size-1. Because of that, a null result cannot tell a missing slot from a
 * stored null. Each method first defers to PatchProxy.proxy when it reports isSupported.
 */
package com.ctrip.ibu.flight.tools.utils;

import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FlightListUtil extends ListUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the elements of a that are not in b, keeping a's order and duplicates: a=[1,2,2,3]
     * and b=[2] give [1,3]. Membership is decided by b.contains, so equals() governs matching and
     * each element of a costs a scan of b.
     */
    public static <T> List<T> diff(List<T> a, List<T> b) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{a, b}, null, changeQuickRedirect, true, 4761, new Class[]{List.class, List.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // When either list is null or empty, the same a reference is returned rather than a copy,
        // so it may be null and later edits to it are shared.
        if (isNullOrEmpty(b) || isNullOrEmpty(a)) {
            return a;
        }
        List<T> diffResult = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            T oneA = a.get(i);
            if (!b.contains(oneA)) {
                diffResult.add(oneA);
            }
        }
        return diffResult;
    }

    public static <T> T getItem(List<T> list, int pos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, new Integer(pos)}, null, changeQuickRedirect, true, 4762, new Class[]{List.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        if (isOutOfRange(list, pos)) {
            return null;
        }
        return list.get(pos);
    }

    public static boolean isOutOfRange(List<?> list, int pos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, new Integer(pos)}, null, changeQuickRedirect, true, 4763, new Class[]{List.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Valid positions are 0..size-1; for a list of 3, both 3 and -1 are out of range.
        return list == null || pos < 0 || pos >= list.size();
    }

    public static <T> T getLastItem(List<T> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 4764, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    public static int sizeOfList(List<?> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 4760, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list counts as size 0.
        return list == null ? 0 : list.size();
    }
}
