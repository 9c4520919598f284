/*
 * Reports PDF load failures to analytics in two forms, a metric and a trace event, each carrying
 * the same five fields. PdfPageRenderer calls both with identical arguments when opening a
 * document fails.
 */
package com.eltatro.base.view.pdf.v2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.ubt.UbtUtil;

import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

public class PdfBrowserLogger {

    public static ChangeQuickRedirect changeQuickRedirect;

    static void logPdfBrowserError(String errorType, String errorMsg, String pdfUrl, String filePath, int pageCount) {
        if (PatchProxy.proxy(new Object[]{errorType, errorMsg, pdfUrl, filePath, new Integer(pageCount)}, null, changeQuickRedirect, true, 26644, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}).isSupported) {
            return;
        }
        // Null arguments are stored as null values, which HashMap permits, and pageCount is boxed
        // to an Integer.
        Map<String, Object> map = new HashMap<>();
        map.put("errorType", errorType);
        map.put("errorMsg", errorMsg);
        map.put("pdfUrl", pdfUrl);
        map.put("filePath", filePath);
        map.put("pageCount", pageCount);
        // The metric's numeric value is always 0, so the details travel only in the map.
        UBTLogUtil.logMetric("o_platform_pdf_browser_error", 0F, map);
    }

    static void logPdfAuthLoadError(String errorType, String errorMsg, String pdfUrl, String filePath, int pageCount) {
        if (PatchProxy.proxy(new Object[]{errorType, errorMsg, pdfUrl, filePath, new Integer(pageCount)}, null, changeQuickRedirect, true, 26645, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("errorType", errorType);
        map.put("errorMsg", errorMsg);
        map.put("pdfUrl", pdfUrl);
        map.put("filePath", filePath);
        map.put("pageCount", pageCount);
        // The same five fields go out as a trace through UbtUtil rather than as a metric.
        UbtUtil.logTrace("D_TP_auth_pdf_load",map);
    }
}
