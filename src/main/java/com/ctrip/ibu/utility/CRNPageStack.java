/*
 * Tracks mounted CRN pages in mount order so the most recently mounted one can be looked up. init
 * registers a lifecycle callback with CRNPageEventManager that appends each page on mount and
 * removes it on unmount, and getTopCRNPage reads the last entry; nothing is tracked until init has
 * run.
 */
package com.ctrip.ibu.utility;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.manager.CRNPageEventManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CRNPageStack {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The synchronized wrapper makes each add, remove, size and get atomic on its own, but not the
     * size-then-get pair in getTopCRNPage.
     */
    private static List<CRNPageEventManager.CRNPageInfo> sCrnPageInfos = Collections.synchronizedList(new ArrayList<CRNPageEventManager.CRNPageInfo>());

    /**
     * Each call registers another callback, so calling it twice would add every mounted page
     * twice.
     */
    public static void init() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18145, new Class[0]).isSupported) {
            return;
        }

        CRNPageEventManager.INSTANCE().registerCRNPageLifecycleCallback(new CRNPageEventManager.CRNPageLifecycleCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageDidMount(CRNPageEventManager.CRNPageInfo pageInfo) {
                if (PatchProxy.proxy(new Object[]{pageInfo}, this, changeQuickRedirect, false, 18147,
                        new Class[]{CRNPageEventManager.CRNPageInfo.class}).isSupported) {
                    return;
                }

                sCrnPageInfos.add(pageInfo);
            }

            @Override
            public void onPageWillUnmount(CRNPageEventManager.CRNPageInfo pageInfo) {
                if (PatchProxy.proxy(new Object[]{pageInfo}, this, changeQuickRedirect, false, 18148,
                        new Class[]{CRNPageEventManager.CRNPageInfo.class}).isSupported) {
                    return;
                }

                // remove(Object) drops only the first entry equal to pageInfo and does nothing for
                // a page never added.
                sCrnPageInfos.remove(pageInfo);
            }

        });
    }

    @Nullable
    public static CRNPageEventManager.CRNPageInfo getTopCRNPage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18146, new Class[0]);
        if (result.isSupported) {
            return (CRNPageEventManager.CRNPageInfo) result.result;
        }

        // An empty list, including before init has run, gives null.
        if (sCrnPageInfos.isEmpty()) {
            return null;
        }

        try {
            // the list may shrink between the size check and the read
            return sCrnPageInfos.get(sCrnPageInfos.size() - 1);
        } catch (Throwable e) {
            return null;
        }
    }

}
