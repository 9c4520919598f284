/*
 * Installs a page view listener on LogUtil through ubtPageViewChange; this class forwards nothing
 * until that call has run. On each callback the listener reads the previous page id from the extra
 * data. It hands the raw page id and data to every listener in
 * LogUtil.iUBTExtraKeyDataListenerLists and notifies CTUsageStatistics. Finally it posts a
 * UBTPageViewEvent with the current and previous ids on CtripEventBus.
 */
package com.eltatro.base.ubt;

import com.ctrip.ubt.mobile.UBTBusinessManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.business.CTUsageStatistics;
import ctrip.foundation.util.LogUtil;

import java.util.Map;

public class UbtBusinessUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = "UbtBusinessUtil";

    public static void ubtPageViewChange() {
        AppMethodBeat.i(69335);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8236, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69335);
            return;
        }

        LogUtil.setUBTPageViewListener(new UBTBusinessManager.IUBTExtraKeyDataListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(final String pageId, final Map<String, String> extraKeyData) {
                AppMethodBeat.i(69334);
                if (PatchProxy.proxy(new Object[]{pageId, extraKeyData}, this, changeQuickRedirect, false, 8237, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(69334);
                    return;
                }
                // Both stay empty when the map is null or empty; if the map lacks a key, get
                // returns null, so prvPageId can reach the event as null.
                String prvPageId = "";
                String pre_pageCode = "";
                if (extraKeyData != null && !extraKeyData.isEmpty()) {
                    prvPageId = extraKeyData.get("__ubt_pre_pageID");
                    pre_pageCode = extraKeyData.get("__ubt_pageview_from");
                }
                // Runs before the statistics call and the event post; an exception from any
                // listener stops the remaining listeners and skips both later steps.
                for (UBTBusinessManager.IUBTExtraKeyDataListener listener : LogUtil.iUBTExtraKeyDataListenerLists) {
                    listener.onResult(pageId, extraKeyData);
                }

                CTUsageStatistics.getInstance().pageChangeTrigger(pageId, extraKeyData);

                CtripEventBus.post(new UBTPageViewEvent(pageId, prvPageId));
                AppMethodBeat.o(69334);
            }
        });
        AppMethodBeat.o(69335);
    }

}
