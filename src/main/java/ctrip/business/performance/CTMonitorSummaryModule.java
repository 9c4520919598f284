/*
 * Gathers per-page summary data from registered page-summary modules and reports it as one metric
 * each time the UBT page view changes. start() records the current page info and registers a
 * listener. On each change, the listener moves to a background thread and swaps in fresh page
 * info. It then asks every registered module for data on the previous page's transaction and
 * merges the replies into a map seeded with the previous page info. It waits up to two seconds,
 * tells each module to submit, and logs the merged map with a completeness flag. stop()
 * unregisters the listener.
 */
package ctrip.business.performance;

import com.ctrip.ubt.mobile.UBTBusinessManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.PerformanceUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CTMonitorSummaryModule implements CTMonitorModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copy-on-write, so modules can be added while a background report iterates its own snapshot
     * of the list.
     */
    private final List<CTMonitorPageSummary> mCTMonitorPageSummaries = new CopyOnWriteArrayList<>();
    /**
     * Set by start() before the listener is registered, so the page-change handler finds a
     * previous value; replaced on each page change.
     */
    private Map<String, String> currentPageInfo = null;
    private final UBTBusinessManager.IUBTExtraKeyDataListener ubtListener;

    public CTMonitorSummaryModule() {
        AppMethodBeat.i(98791);
        this.ubtListener = new UBTBusinessManager.IUBTExtraKeyDataListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The view and pageInfo arguments go unused; the new page's info is read through
            // getPageInfo on the background thread instead.
            public void onResult(String view, final Map<String, String> pageInfo) {
                AppMethodBeat.i(98790);
                if (PatchProxy.proxy(new Object[]{view, pageInfo}, this, changeQuickRedirect, false, 35888, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(98790);
                    return;
                }
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        AppMethodBeat.i(98789);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35889, new Class[0], Void.TYPE).isSupported) {
                            AppMethodBeat.o(98789);
                            return;
                        }
                        // Reads and then replaces the shared page info, so the report describes
                        // the page being left, keyed by its transaction ID.
                        Map<String, String> prePageInfo = CTMonitorSummaryModule.this.currentPageInfo;
                        CTMonitorSummaryModule.this.currentPageInfo = getPageInfo();
                        final String transactionID = prePageInfo.get("thransactionID");
                        LogUtil.d("CTMonitorHitch", "start collect page summary: " + transactionID);
                        final List<CTMonitorPageSummary> summaries = new ArrayList<>(CTMonitorSummaryModule.this.mCTMonitorPageSummaries);
                        // One count per module in the snapshot; each submit callback counts down
                        // once. With no modules the count is zero, and await returns true at once.
                        final CountDownLatch latch = new CountDownLatch(summaries.size());
                        // Seeded with the previous page's info; module values with the same keys
                        // overwrite those entries, because putAll runs afterwards.
                        final Map<String, Object> summaryData = new HashMap<>(prePageInfo);
                        for (CTMonitorPageSummary pageSummary : summaries) {
                            pageSummary.onPageChange(transactionID, new CTMonitorPageSummary.Callback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void submit(Map<String, Object> map) {
                                    AppMethodBeat.i(98788);
                                    if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 35890, new Class[]{Map.class}, Void.TYPE).isSupported) {
                                        AppMethodBeat.o(98788);
                                        return;
                                    }
                                    // Callbacks may arrive on other threads, so merges into this
                                    // plain HashMap are guarded by the map's own lock.
                                    synchronized (summaryData) {
                                        summaryData.putAll(map);
                                    }
                                    latch.countDown();
                                    AppMethodBeat.o(98788);
                                }
                            });
                        }
                        boolean dataSuccess = true;
                        try {
                            // A result of false means at least one module had not submitted within
                            // two seconds. If the wait is interrupted, the initial true is kept.
                            dataSuccess = latch.await(2, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            LogUtil.e("CTMonitorSummaryModule", "get page summary data error", e);
                        }
                        // Every module in the snapshot is told to submit, whether or not its data
                        // arrived before the timeout.
                        for (CTMonitorPageSummary pageSummary2 : summaries) {
                            pageSummary2.onSubmit(transactionID);
                        }
                        final Map<String, Object> reportData;
                        synchronized (summaryData) {
                            // Copied under the lock, because late callbacks may still write into
                            // summaryData after the wait ends.
                            reportData = new HashMap<>(summaryData);
                        }
                        // For example, if three modules are registered and only two submit within
                        // two seconds, the report carries data_complete "0".
                        reportData.put("data_complete", dataSuccess ? "1" : "0");
                        UBTLogUtil.logMetric("o_page_summary_report", Double.valueOf(1.0d), reportData);
                        if (LogUtil.xlgEnabled()) {
                            LogUtil.i("CTMonitorHitch", "CTMonitorSummaryModule page_summary_report: " + reportData);
                        }
                        AppMethodBeat.o(98789);
                    }
                });
                AppMethodBeat.o(98790);
            }
        };
        AppMethodBeat.o(98791);
    }

    /**
     * Starts from a copy of the UBT page meta info. It sets pageId and pageCode to the monitor
     * context's page ID and adds the current transaction ID from PerformanceUtil.
     */
    private static Map<String, String> getPageInfo() {
        AppMethodBeat.i(98795);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35886, new Class[0], Map.class);
        if (result.isSupported) {
            Map<String, String> map = (Map) result.result;
            AppMethodBeat.o(98795);
            return map;
        }
        Map<String, String> pageInfo = new HashMap<>(UBTLogPrivateUtil.getPageMetaInfo());
        String pageId = CTMonitorContext.getPageId();
        pageInfo.put("pageId", pageId);
        pageInfo.put("pageCode", pageId);
        pageInfo.put("thransactionID", PerformanceUtil.thransactionID);
        AppMethodBeat.o(98795);
        return pageInfo;
    }

    public void addPageSummaryModule(CTMonitorPageSummary module) {
        AppMethodBeat.i(98792);
        if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 35883, new Class[]{CTMonitorPageSummary.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(98792);
            return;
        }
        this.mCTMonitorPageSummaries.add(module);
        AppMethodBeat.o(98792);
    }

    public void start() {
        AppMethodBeat.i(98793);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35884, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(98793);
            return;
        }
        // Page info is captured before registering, because the first page change reads it as the
        // previous page.
        this.currentPageInfo = getPageInfo();
        UBTBusinessManager.getInstance().addPageViewChangeListener(this.ubtListener);
        AppMethodBeat.o(98793);
    }

    public void stop() {
        AppMethodBeat.i(98794);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35885, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(98794);
            return;
        }
        // Only unregisters the listener; the module list and currentPageInfo are kept, and a
        // report already running in the background still completes.
        UBTBusinessManager.getInstance().removePageViewChangeListener(this.ubtListener);
        AppMethodBeat.o(98794);
    }
}
