/*
 * Holds memory-monitor settings as a fixed snapshot. The constructor copies every value out of a
 * ConfigAccessor, and the values are then exposed only through getters; no setter exists to change
 * them. All fields are primitives, so the copy is complete and the snapshot does not follow later
 * changes to the accessor. No value is checked or clamped here.
 */
package ctrip.business.performance.config;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class CTMonitorMemoryConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否开启内存监控
     */
    private boolean enabled;
    /**
     * java和native的采集上报阈值
     */
    private double javaRate;
    private int nativeUsed;
    private int totalUsed;
    /**
     * java和native的采集频率
     */
    private long checkedTimeInterval;
    /**
     * 内存监控数量阈值
     */
    private int reportThreshold;
    /**
     * 超过reportThreshold阈值:
     * 依次采集几个数据并上报
     */
    private int reportSize;
    /**
     * 过滤后list最大数据数量
     */
    private int listMaxSize;
    /**
     * 连续增长判断的个数
     */
    private int risesNums;

    /**
     * Reads the accessor's private fields directly, which Java permits because ConfigAccessor is
     * nested in this class; a null accessor throws NullPointerException on the first read.
     */
    public CTMonitorMemoryConfig(ConfigAccessor accessor) {
        enabled = accessor.enabled;
        javaRate = accessor.javaRate;
        nativeUsed = accessor.nativeUsed;
        totalUsed = accessor.totalUsed;
        checkedTimeInterval = accessor.checkedTimeInterval;
        reportThreshold = accessor.reportThreshold;
        reportSize = accessor.reportSize;
        listMaxSize = accessor.listMaxSize;
        risesNums = accessor.risesNums;
    }

    public long getCheckedTimeInterval() {
        return checkedTimeInterval;
    }

    public double getJavaRate() {
        return javaRate;
    }

    public int getListMaxSize() {
        return listMaxSize;
    }

    public int getNativeUsed() {
        return nativeUsed;
    }

    public int getReportSize() {
        return reportSize;
    }

    public int getReportThreshold() {
        return reportThreshold;
    }

    public int getRisesNums() {
        return risesNums;
    }

    public int getTotalUsed() {
        return totalUsed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Value source for the constructor; its fields are private, so only the enclosing class can
     * read them.
     */
    public static class ConfigAccessor {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean enabled;
        private double javaRate;
        private int nativeUsed;
        private int totalUsed;
        private long checkedTimeInterval;
        private int reportThreshold;
        private int reportSize;
        private int listMaxSize;
        private int risesNums;
    }
}
