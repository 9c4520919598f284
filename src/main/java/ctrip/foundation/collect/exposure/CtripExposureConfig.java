/*
 * Holds process-wide exposure settings in static fields: switches for native and CRN exposure, the
 * CRN page optimize flag read by CtripExposureManager, and defaults for visible ratio and minimum
 * visible time. It also holds a debug log switch. Nothing is persisted, so every value starts from
 * its initializer in each process.
 */
package ctrip.foundation.collect.exposure;

import android.text.TextUtils;
import android.widget.Toast;

import ctrip.foundation.FoundationContextHolder;

import java.util.Map;

public class CtripExposureConfig {

    private static boolean exposureEnable = true;

    private static boolean crnExposureEnable = true;

    private static boolean openExposureLogcat = false;

    /**
     * Unlike the private flags, these three fields are public and have no accessors, so they are
     * read and written directly.
     */
    public static boolean defaultExposureDisable = true;

    public static String defaultExposureKey = "";

    public static Map<String, String> defaultCustomerData;


    /**
     * 控制 CRN 层是否上报有效曝光，默认开启
     */
    public static boolean getCrnExposureEnable() {
        return crnExposureEnable;
    }

    /**
     * 设置 CRN 层是否上报有效曝光
     */
    public static void setCrnExposureEnable(boolean flag) {
        crnExposureEnable = flag;
    }

    /**
     * 曝光默认有效相交比例
     */
    private static int defaultShowRatio = 100;

    /**
     * 曝光默认有效时长 单位: 毫秒
     */
    private static long defaultTimeLimit = (300 * 2) / 3;

    public static boolean getExposureEnable() {
        return exposureEnable;
    }

    public static void setExposureEnable(boolean flag) {
        exposureEnable = flag;
    }

    public static int getDefaultShowRatio() {
        return defaultShowRatio;
    }

    /**
     * Starts at (300 * 2) / 3, which integer division makes 200 ms.
     */
    public static long getDefaultTimeLimit() {
        return defaultTimeLimit;
    }

    /**
     * A negative value is ignored and keeps the old limit; zero is accepted.
     */
    public static void setDefaultTimeLimit(long timeLimit) {
        if (timeLimit < 0) {
            return;
        }
        defaultTimeLimit = timeLimit;
    }

    /**
     * Only values from 1 to 100 are accepted; 0 or 101 leaves the previous ratio, which starts at
     * 100.
     */
    public static void setDefaultShowRatio(int ratio) {
        if (ratio < 1 || ratio > 100) {
            return;
        }
        defaultShowRatio = ratio;
    }

    /**
     * CRN 页面曝光优化，开启时走页面管理 view 上报
     */
    private static boolean crnExposureOptimize = true;


    public static boolean isCrnExposureOptimize() {
        return crnExposureOptimize;
    }

    public static void setCrnExposureOptimize(boolean optimize) {
        crnExposureOptimize = optimize;
    }

    /**
     * 切换曝光日志开关
     */
    public static void setOpenExposureLogcat() {
        // Each call flips the switch and shows its new state in a long toast built on the context
        // from FoundationContextHolder.
        openExposureLogcat = !openExposureLogcat;
        Toast.makeText(FoundationContextHolder.getContext(), "曝光日志已开启?" + openExposureLogcat, Toast.LENGTH_LONG).show();
    }

    public static void logcat(String tag, String message) {
        // Returns at once while the log switch is off, which is its starting state.
        if (!openExposureLogcat) {
            return;
        }
        TextUtils.isEmpty(tag);
    }
}
