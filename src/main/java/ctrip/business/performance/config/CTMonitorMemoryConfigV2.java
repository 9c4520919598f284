/*
 * Builds a fixed set of memory-monitor thresholds through a fluent builder: callers chain
 * ConfigBuilder setters, call build(), and receive a CTMonitorMemoryConfigV2 whose values can only
 * be read back through getters. build() first gives a Robust patch the chance to supply the
 * result, and only otherwise calls the constructor, which copies each builder field into the
 * config. Because every field is a primitive, a built config does not change when the builder is
 * modified or reused afterwards.
 */
package ctrip.business.performance.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class CTMonitorMemoryConfigV2 {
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
     * 记录内存变化数log的事件阈值
     */
    private int deltaThreshold;
    /**
     * 超过此此阈值，打印内存分配问题等log
     */
    private double javaRapidGrowthThreshold;
    /**
     * The Start variants, per the builder's notes, give the initial value of a dynamic threshold;
     * this class only stores them and makes no adjustment itself.
     */
    private double javaStartRapidGrowthThreshold;
    private double nativeRapidGrowthThreshold;
    private double nativeStartRapidGrowthThreshold;
    /**
     * JVM差值异常值
     */
    private double deltaJVMThreshold;
    /**
     * 堆内存差值异常值
     */
    private double deltaCThreshold;
    /**
     * JVM差值异常增长值
     */
    private double deltaJVMIncOverThreshold;
    /**
     * 堆内存差值异常增长值
     */
    private double deltaCIncOverThreshold;

    /**
     * Copies all seventeen fields one by one. A new setting must be added to the builder, to this
     * list and to a getter, or it stays at its default of false, 0 or 0.0 without any error. A
     * null builder throws NullPointerException on the first read.
     */
    public CTMonitorMemoryConfigV2(ConfigBuilder builder) {
        enabled = builder.enabled;
        javaRate = builder.javaRate;
        nativeUsed = builder.nativeUsed;
        totalUsed = builder.totalUsed;
        checkedTimeInterval = builder.checkedTimeInterval;
        reportThreshold = builder.reportThreshold;
        reportSize = builder.reportSize;
        listMaxSize = builder.listMaxSize;
        deltaThreshold = builder.deltaThreshold;
        javaRapidGrowthThreshold = builder.javaRapidGrowthThreshold;
        javaStartRapidGrowthThreshold = builder.javaStartRapidGrowthThreshold;
        nativeRapidGrowthThreshold = builder.nativeRapidGrowthThreshold;
        nativeStartRapidGrowthThreshold = builder.nativeStartRapidGrowthThreshold;
        deltaJVMThreshold = builder.deltaJVMThreshold;
        deltaCThreshold = builder.deltaCThreshold;
        deltaJVMIncOverThreshold = builder.deltaJVMIncOverThreshold;
        deltaCIncOverThreshold = builder.deltaCIncOverThreshold;
    }

    public long getCheckedTimeInterval() {
        return checkedTimeInterval;
    }

    public double getDeltaCIncOverThreshold() {
        return deltaCIncOverThreshold;
    }

    public double getDeltaCThreshold() {
        return deltaCThreshold;
    }

    public double getDeltaJVMIncOverThreshold() {
        return deltaJVMIncOverThreshold;
    }

    public double getDeltaJVMThreshold() {
        return deltaJVMThreshold;
    }

    public int getDeltaThreshold() {
        return deltaThreshold;
    }

    public double getJavaRapidGrowthThreshold() {
        return javaRapidGrowthThreshold;
    }

    public double getJavaRate() {
        return javaRate;
    }

    public double getJavaStartRapidGrowthThreshold() {
        return javaStartRapidGrowthThreshold;
    }

    public int getListMaxSize() {
        return listMaxSize;
    }

    public double getNativeRapidGrowthThreshold() {
        return nativeRapidGrowthThreshold;
    }

    public double getNativeStartRapidGrowthThreshold() {
        return nativeStartRapidGrowthThreshold;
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

    public int getTotalUsed() {
        return totalUsed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Mutable collector for the config values. Each setter stores one value and returns this so
     * calls chain, for example new ConfigBuilder().setEnabled(true).setListMaxSize(50).build();
     * order does not matter, and a repeated setter keeps the last value. A field never set reaches
     * the config at Java's default, so an unconfigured builder yields enabled false and every
     * threshold 0.
     */
    public static class ConfigBuilder {
        /**
         * Hook that build() hands to PatchProxy.proxy; it is the builder's own static field,
         * separate from the one on the outer class.
         */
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
         * 记录内存变化数log的事件阈值
         */
        private int deltaThreshold;
        /**
         * java阈值：超过此此阈值，打印内存分配问题等log
         */
        private double javaRapidGrowthThreshold;
        /**
         * 动态阈值初值
         */
        private double javaStartRapidGrowthThreshold;
        /**
         * native阈值：超过此此阈值，打印内存分配问题等log
         */
        private double nativeRapidGrowthThreshold;
        /**
         * 动态阈值初值
         */
        private double nativeStartRapidGrowthThreshold;
        /**
         * JVM差值异常值
         */
        private double deltaJVMThreshold;
        /**
         * 堆内存差值异常值
         */
        private double deltaCThreshold;
        /**
         * JVM差值异常增长值
         */
        private double deltaJVMIncOverThreshold;
        /**
         * 堆内存差值异常增长值
         */
        private double deltaCIncOverThreshold;

        /**
         * No setter checks its argument, so negative, zero or NaN thresholds pass unchanged into
         * the built config.
         */
        public ConfigBuilder setJavaRate(double javaRate) {
            this.javaRate = javaRate;
            return this;
        }

        public ConfigBuilder setJavaStartRapidGrowthThreshold(double javaStartRapidGrowthThreshold) {
            this.javaStartRapidGrowthThreshold = javaStartRapidGrowthThreshold;
            return this;
        }

        public ConfigBuilder setListMaxSize(int listMaxSize) {
            this.listMaxSize = listMaxSize;
            return this;
        }

        public ConfigBuilder setNativeRapidGrowthThreshold(double nativeRapidGrowthThreshold) {
            this.nativeRapidGrowthThreshold = nativeRapidGrowthThreshold;
            return this;
        }

        public ConfigBuilder setNativeStartRapidGrowthThreshold(double nativeStartRapidGrowthThreshold) {
            this.nativeStartRapidGrowthThreshold = nativeStartRapidGrowthThreshold;
            return this;
        }

        public ConfigBuilder setNativeUsed(int nativeUsed) {
            this.nativeUsed = nativeUsed;
            return this;
        }

        public ConfigBuilder setReportSize(int reportSize) {
            this.reportSize = reportSize;
            return this;
        }

        public ConfigBuilder setReportThreshold(int reportThreshold) {
            this.reportThreshold = reportThreshold;
            return this;
        }

        public ConfigBuilder setTotalUsed(int totalUsed) {
            this.totalUsed = totalUsed;
            return this;
        }

        /**
         * Can be called more than once: each call makes a new config from the builder's current
         * values, so one builder can produce several variants by changing a setter between builds.
         */
        public CTMonitorMemoryConfigV2 build() {
            // Asks Robust's PatchProxy whether a loaded patch replaces this method; the empty
            // arrays mean the method takes no arguments.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62184,
                    new Class[0]);
            // isSupported means the patch already ran and produced the config; its result is cast
            // to CTMonitorMemoryConfigV2, so a result of another type throws ClassCastException
            // here.
            if (result.isSupported) {
                return (CTMonitorMemoryConfigV2) result.result;
            }
            // Passes the builder itself; the constructor reads its private fields directly, which
            // Java allows because ConfigBuilder is nested in the config class.
            return new CTMonitorMemoryConfigV2(this);
        }

        /**
         * Stored as a long, while count-like settings such as reportThreshold and listMaxSize are
         * ints.
         */
        public ConfigBuilder setCheckedTimeInterval(long checkedTimeInterval) {
            this.checkedTimeInterval = checkedTimeInterval;
            return this;
        }

        public ConfigBuilder setDeltaCIncOverThreshold(double deltaCIncOverThreshold) {
            this.deltaCIncOverThreshold = deltaCIncOverThreshold;
            return this;
        }

        public ConfigBuilder setDeltaCThreshold(double deltaCThreshold) {
            this.deltaCThreshold = deltaCThreshold;
            return this;
        }

        public ConfigBuilder setDeltaJVMIncOverThreshold(double deltaJVMIncOverThreshold) {
            this.deltaJVMIncOverThreshold = deltaJVMIncOverThreshold;
            return this;
        }

        public ConfigBuilder setDeltaJVMThreshold(double deltaJVMThreshold) {
            this.deltaJVMThreshold = deltaJVMThreshold;
            return this;
        }

        /**
         * Takes an int, whereas the other delta limits (deltaJVMThreshold, deltaCThreshold and the
         * IncOver pair) are doubles, so a fractional value cannot be set here.
         */
        public ConfigBuilder setDeltaThreshold(int deltaThreshold) {
            this.deltaThreshold = deltaThreshold;
            return this;
        }

        /**
         * Without this call the built config reports isEnabled() as false, since false is the
         * field's default.
         */
        public ConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ConfigBuilder setJavaRapidGrowthThreshold(double javaRapidGrowthThreshold) {
            this.javaRapidGrowthThreshold = javaRapidGrowthThreshold;
            return this;
        }
    }
}
