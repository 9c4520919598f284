/*
 * Builds the log entries of the hybrid package flow and passes them to LogUtil for debug text or
 * to UBTLogUtil for metrics and dev traces. Each method fills a fresh map from the model, queue
 * lists, error or page URL it is given, using "" or 0 for missing values, so no call depends on an
 * earlier one. Product names and in-use package ids come from PackageUtil.
 */
package ctrip.android.pkg.util;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.pkg.PackageError;
import ctrip.android.pkg.PackageModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

/**
 * Logs and metrics of package downloads, installs and hybrid page loads.
 */
public class PackageLogUtil {
    private static final String TAG = "CTPackage";

    public static void xlgLog(String message) {
        LogUtil.d(TAG, message);
    }

    public static void logIsNewDownload() {
        UBTLogUtil.logMetric("o_h5_is_new_download", 1, new HashMap<String, Object>());
    }

    /** The metric value of a download: a negative WebView error code keeps its sign, others are kept. */
    public static int formatNetworkErrorCode(int errorCode) {
        // Example: -2 becomes 10002 and 404 stays 404, so negative codes are logged as positive
        // values offset by 10000.
        return errorCode < 0 ? -errorCode + 10000 : errorCode;
    }

    public static String getDownloadSourceByPriority(PackageModel.QueuePriority priority, String productName) {
        // A null priority is reported as "unknown" here, because a switch on a null enum would
        // throw.
        if (priority == null) {
            return "unknown";
        }
        switch (priority) {
            case VeryHigh:
                return "open";
            case High:
                return "preload";
            default:
                return "background";
        }
    }

    public static void logDownStatus(PackageModel model, List<PackageModel> queue, List<PackageModel> downloading) {
        if (model == null) {
            return;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("productName", model.productName);
        // A null status or priority becomes "", so the trace has the same five keys on every call.
        info.put("status", model.queueStatus == null ? "" : model.queueStatus.name());
        info.put("priority", model.queuePriority == null ? "" : model.queuePriority.name());
        // These are the list sizes at the time of the call, and a null list counts as 0.
        info.put("waitingCount", queue == null ? 0 : queue.size());
        info.put("downloadingCount", downloading == null ? 0 : downloading.size());
        UBTLogUtil.logDevTrace("o_h5_download_status", info);
    }

    public static void logDownloadMetrics(String metricName, double value, PackageModel model, PackageError error, Map<String, String> extra) {
        Map<String, Object> info = new HashMap<>();
        // Extra fields go in first, so the model, recovery and error fields written after them
        // replace any extra key of the same name.
        if (extra != null) {
            info.putAll(extra);
        }
        if (model != null) {
            info.put("productName", model.productName);
            info.put("pkgId", model.getPkgId() == null ? "" : model.getPkgId());
            info.put("pkgURL", model.pkgURL == null ? "" : model.pkgURL);
            info.put("increFlag", model.increFlag);
            info.put("retryTimes", model.downloadRetryTimes);
            info.putAll(model.getStaticResRecoveryLogData());
        }
        if (error != null) {
            info.put("errorCode", error.code);
            info.put("errorMsg", error.description);
        }
        UBTLogUtil.logMetric(metricName, value, info);
    }

    public static void logH5MetricsForURL(String url, String metricName, Number value, Map<String, ?> extra) {
        Map<String, Object> info = new HashMap<>();
        if (extra != null) {
            info.putAll(extra);
        }
        // The product is the path segment after "webapp" in the URL, or "" when there is none; the
        // pkg id is "" when the product has no in-use record.
        String productName = PackageUtil.getHybridModuleNameByURL(url);
        info.put("url", url == null ? "" : url);
        info.put("productName", productName);
        info.put("pkgId", PackageUtil.inUsePkgIdForProduct(productName));
        // A null value is logged as 0.
        UBTLogUtil.logMetric(metricName, value == null ? 0 : value, info);
    }

    /** Logs the files of the package an error message names, so the error can be traced to them. */
    public static void logFileInfoForErrorIfNeed(String errorMessage, String fallbackProductName) {
        String productName = fallbackProductName;
        // A product found in the message, as in a page URL with "webapp/<product>", wins over the
        // fallback; when neither gives a product, nothing is logged.
        if (!TextUtils.isEmpty(errorMessage)) {
            String fromMessage = PackageUtil.getHybridModuleNameByURL(errorMessage);
            if (!TextUtils.isEmpty(fromMessage)) {
                productName = fromMessage;
            }
        }
        if (TextUtils.isEmpty(productName)) {
            return;
        }
        File dir = PackageUtil.getWebappWorkDirByModule(productName);
        // list() gives null when the folder is missing or unreadable, and that is logged as a file
        // count of 0.
        String[] files = dir.list();
        Map<String, Object> info = new HashMap<>();
        info.put("productName", productName);
        info.put("pkgId", PackageUtil.inUsePkgIdForProduct(productName));
        info.put("fileCount", files == null ? 0 : files.length);
        info.put("errorMessage", errorMessage == null ? "" : errorMessage);
        UBTLogUtil.logDevTrace("o_package_file_info_for_error", info);
    }
}
