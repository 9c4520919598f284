/*
 * Reports PDF browser telemetry as UBTLogUtil metric events, each with the value 0 and the details
 * in a string-keyed map. logConfig records every browser launch, including launches that arrive
 * without a config. logError records download or open failures with the URL, local path and page
 * count.
 */
package ctrip.android.basebusiness.ui.pdf;

import com.eltatro.base.view.pdf.v2.CTPdfBrowserConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CTPdfBrowserLogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private constructor; every member is static.
     */
    CTPdfBrowserLogUtil() {
    }

    /**
     * 配置信息
     *
     * @param config pdf配置
     */
    static void logConfig(CTPdfBrowserConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 35278, new Class[]{CTPdfBrowserConfig.class}).isSupported) {
            return;
        }
        Map<String, Object> logMap = new HashMap<>();
        // A null config is still logged, under a separate key, so launches that fail for lack of a
        // config can still be counted.
        if (config != null) {
            logMap.put("pdfUrl", config.getPdfUrl());
            logMap.put("fileName", config.getFileName());
            logMap.put("title", config.getTitle());
        } else {
            logMap.put("pdfConfig", "config is null");
        }
        UBTLogUtil.logMetric("o_platform_pdf_browser_call", 0.0f, logMap);
    }

    /**
     * 记录错误数据
     *
     * @param errorType 错误类型
     * @param errorMsg  错误信息
     * @param url       文件地址
     * @param filePath  本地地址
     * @param pageCount 文件页面数量
     */
    static void logError(String errorType, String errorMsg, String url, String filePath, int pageCount) {
        if (PatchProxy.proxy(new Object[]{errorType, errorMsg, url, filePath, new Integer(pageCount)}, null, changeQuickRedirect, true, 35279, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("errorType", errorType);
        logMap.put("errorMsg", errorMsg);
        logMap.put("pdfUrl", url);
        logMap.put("filePath", filePath);
        // The count is boxed into the map. The widget passes -1 when no document was opened.
        logMap.put("pageCount", pageCount);
        UBTLogUtil.logMetric("o_platform_pdf_browser_error", 0.0f, logMap);
    }
}
