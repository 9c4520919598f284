/*
 * Reports a tracking event tagged with the page id of the nearest tracked screen found in a
 * context chain. It walks down the ContextWrapper base chain and gives up without reporting when
 * it meets a React Native container. It takes the page id from the first PvSupport context that
 * has a PVPair.
 */
package com.ctrip.ibu.framework.baseview.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.trace.entity.PvSupport;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.facebook.react.bridge.ReactContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.utils.CRNContainerUtil;

import java.util.HashMap;
import java.util.Map;

public class TripKitTraceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void traceWithFixedPageID(Context context, String eventKey) {
        if (PatchProxy.proxy(new Object[]{context, eventKey}, null, changeQuickRedirect, true, 6109, new Class[]{Context.class, String.class}).isSupported) {
            return;
        }
        // Passes a null map, so the three-argument form creates one.
        traceWithFixedPageID(context, eventKey, null);
    }

    public static void traceWithFixedPageID(Context context, String eventKey, @Nullable Map<String, Object> value) {
        if (PatchProxy.proxy(new Object[]{context, eventKey, value}, null, changeQuickRedirect, true, 6110, new Class[]{Context.class, String.class, Map.class}).isSupported) {
            return;
        }
        //crn 容器内不上报
        String pageID = null;
        //沿 ContextWrapper 链向上查找 pageID
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity && CRNContainerUtil.isCRNActivityContainer((Activity) context)) {
                return;
            }
            if (context instanceof ReactContext) {
                return;
            }

            if (context instanceof PvSupport) {
                PVPair pvPair = ((PvSupport) context).getPVPair();
                if (pvPair != null) {
                    pageID = pvPair.getPageID();
                    break;
                }
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        // A map passed in by the caller is written into, so it gains a pageid entry.
        if (value == null) {
            value = new HashMap<>();
        }
        // Example: pageID "12345" puts pageid=12345 and uses the overload that takes the page id;
        // a null or empty id puts an empty pageid and uses the two-argument trace.
        if (pageID != null && !pageID.isEmpty()) {
            value.put("pageid", pageID);
            UbtUtil.trace(eventKey, value, pageID);
        } else {
            value.put("pageid", "");
            UbtUtil.trace(eventKey, value);
        }
    }
}
