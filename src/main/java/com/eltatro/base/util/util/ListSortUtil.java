/*
 * Generic list helper whose removeDuplicateWithOrder drops repeated elements from a list in place,
 * keeping each element's first occurrence in its original order. getInstance hands out a raw-typed
 * instance. Both methods first consult PatchProxy and use its result when isSupported is set.
 */
package com.eltatro.base.util.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListSortUtil<T> {
    public static final String MODE_ASC="ASC";
    public static final String MODE_DESC="DESC";
    public static ChangeQuickRedirect changeQuickRedirect;

    private static ListSortUtil listSortUtil=null;

    /**
     * Keeps the first occurrence of each element, as judged by equals and hashCode, and rewrites
     * the caller's own list. For example, [b, a, b, c, a] becomes [b, a, c], and the same list
     * object is returned. The list must support clear and addAll. A single null element survives,
     * because HashSet accepts one null.
     */
    public List<T> removeDuplicateWithOrder(List<T> list){
        AppMethodBeat.i(70352);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9227, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            AppMethodBeat.o(70352);
            return (List) result.result;
        }

        Set set = new HashSet();
        List newList = new ArrayList();
        for (T t : list) {
            if(set.add(t)){
                newList.add(t);
            }
        }
        list.clear();
        list.addAll(newList);
        AppMethodBeat.o(70352);
        return list;
    }

    public static ListSortUtil getInstance(){
        AppMethodBeat.i(70351);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9226, new Class[0], ListSortUtil.class);
        ListSortUtil instance = result.isSupported ? (ListSortUtil) result.result : (listSortUtil = new ListSortUtil());
        AppMethodBeat.o(70351);
        return instance;
    }
}
