/*
 * Installs one UBT page-view listener through LogUtil. For each page view it passes the page name
 * and parameters on in a fixed order: first every listener in
 * LogUtil.iUBTExtraKeyDataListenerLists, then CallbackAdapter, then an event-bus post of
 * UBTPageViewEvent. Last, it queues a CTLogManager upload for the page on a background thread.
 * Listeners added to that list only receive page views after this method has been called.
 */
package com.ctrip.ibu.framework.common.trace.ubt;

import com.ctrip.ubt.mobile.UBTBusinessManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.ctLog.CTLogManager;
import ctrip.business.CallbackAdapter;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.Map;

public class UbtBusinessUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String tag = "UbtBusinessUtil";

    public static void ubtPageViewChange() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14209, new Class[0]).isSupported) {
            return;
        }

        LogUtil.setUBTPageViewListener(new UBTBusinessManager.IUBTExtraKeyDataListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(final String pageName, final Map<String, String> params) {
                if (PatchProxy.proxy(new Object[]{pageName, params}, this, changeQuickRedirect, false, 14210, new Class[]{String.class, Map.class}).isSupported) {
                    return;
                }
                // Stays "" when params is null or empty. If params lacks the key, get returns
                // null, and the posted event carries a null previous page.
                String prePageName = "";
                String from = "";
                if (params != null && !params.isEmpty()) {
                    prePageName = params.get("__ubt_pre_pageID");
                    from = params.get("__ubt_pageview_from");
                }
                // Sub-listeners run on the thread that reports the page view and receive params
                // exactly as given, which may be null.
                for (UBTBusinessManager.IUBTExtraKeyDataListener subListener : LogUtil.iUBTExtraKeyDataListenerLists) {
                    subListener.onResult(pageName, params);
                }
                CallbackAdapter.getInstance().onPageView(pageName, params);
                CtripEventBus.post(new UBTPageViewEvent(pageName, prePageName));

                // The same params reference is read later on a background thread, after the
                // synchronous notifications above have finished.
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14211, new Class[0]).isSupported) {
                            return;
                        }
                        CTLogManager.Companion.getInstance().specifyPVTriggerUpload(pageName, params);

                    }
                });
            }
        });
    }
}
