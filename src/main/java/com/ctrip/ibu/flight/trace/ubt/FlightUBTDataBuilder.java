/*
 * Builds small string-keyed trace maps for flight pages, one for entry dates and one for exit
 * dates, each tagged with the page type. Both methods first ask PatchProxy whether a replacement
 * is supported and, if so, return its result cast to a Map. Otherwise they fill a new ArrayMap and
 * return it, so each caller gets its own map.
 */
package com.ctrip.ibu.flight.trace.ubt;

import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class FlightUBTDataBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Map<String, Object> getGlobalEnterDateMap(String dEnterFromDate, String dEnterReturnDate, String pagetype) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dEnterFromDate, dEnterReturnDate, pagetype}, null, changeQuickRedirect, true, 4851, new Class[]{String.class, String.class, String.class});
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // Null arguments are stored as null values, which ArrayMap accepts, so the map always
        // holds exactly three keys.
        Map<String, Object> ubtMap = new ArrayMap<>();
        ubtMap.put("dEnterFromDate", dEnterFromDate);
        ubtMap.put("dEnterReturnDate", dEnterReturnDate);
        ubtMap.put("pagetype", pagetype);
        return ubtMap;
    }

    public static Map<String, Object> getGlobalOutDateMap(String dOutFromDate, String dOutReturnDate, String pagetype) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dOutFromDate, dOutReturnDate, pagetype}, null, changeQuickRedirect, true, 4852, new Class[]{String.class, String.class, String.class});
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        Map<String, Object> ubtMap = new ArrayMap<>();
        ubtMap.put("dOutFromDate", dOutFromDate);
        ubtMap.put("dOutReturnDate", dOutReturnDate);
        ubtMap.put("pagetype", pagetype);
        return ubtMap;
    }
}
