/*
 * Holds the fixed thresholds and switches for detecting main-thread stalls: a lighter block
 * threshold and a longer ANR threshold, each with its own report flag. Values are set through the
 * nested Builder and copied once into final fields by the private constructor, so a built config
 * never changes. Each AppMethodBeat.i call is paired with an AppMethodBeat.o call under the same
 * id on every exit path. Before building, build asks the Robust PatchProxy whether a loaded patch
 * supplies the result.
 */
package ctrip.business.performance.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CTMonitorBlockConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final long mBlockTime;
    private final long mAnrTime;
    private final boolean mReportAnr;
    private final boolean mReportBlock;

    public long getAnrTime() {
        return mAnrTime;
    }

    public long getBlockTime() {
        return mBlockTime;
    }

    public boolean isReportAnr() {
        return mReportAnr;
    }

    public boolean isReportBlock() {
        return mReportBlock;
    }

    /**
     * Reached only through Builder.build. Any field a caller never set arrives as the Java
     * default: 0 for both times and false for both flags.
     */
    private CTMonitorBlockConfig(Builder builder) {
        AppMethodBeat.i(101330);
        mBlockTime = builder.mBlockTime;
        mAnrTime = builder.mAnrTime;
        mReportAnr = builder.mReportAnr;
        mReportBlock = builder.mReportBlock;
        AppMethodBeat.o(101330);
    }


    public static class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * {@link #mBlockTime} 阻塞时间，超过了记为卡顿。
         */
        private long mBlockTime;

        /**
         * {@link #mAnrTime} 阻塞时间，超过了记为 Anr，该值需要大于阻塞时间。
         */
        private long mAnrTime;

        /**
         * {@link #mReportAnr} 是否上报 Anr
         */
        private boolean mReportAnr;

        /**
         * {@link #mReportBlock} 是否上报卡顿
         */
        private boolean mReportBlock;

        /**
         * {@link #setBlockTime(long)} 阻塞时间，超过了记为卡顿。
         *
         * @param blockTime 卡顿时间
         */
        public Builder setBlockTime(long blockTime) {
            mBlockTime = blockTime;
            return this;
        }

        /**
         * {@link #setAnrTime(long)} 阻塞时间，超过了记为 Anr。
         *
         * @param anrTime Anr 时间
         */
        public Builder setAnrTime(long anrTime) {
            mAnrTime = anrTime;
            return this;
        }

        /**
         * {@link #reportAnr(boolean)} 是否上报 Anr
         *
         * @param reportAnr true：采集 Anr 信息。false：不采集
         */
        public Builder reportAnr(boolean reportAnr) {
            mReportAnr = reportAnr;
            return this;
        }

        /**
         * {@link #reportBlock(boolean)} 是否上报卡顿。
         *
         * @param reportBlock true：采集卡顿信息。false：不采集
         */
        public Builder reportBlock(boolean reportBlock) {
            mReportBlock = reportBlock;
            return this;
        }

        public CTMonitorBlockConfig build() {
            AppMethodBeat.i(101329);
            // When a patch is active for this method, isSupported is true and the patch's result
            // is returned instead of a new instance. The exit marker is still recorded before
            // returning.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35642,
                    new Class[0], CTMonitorBlockConfig.class);
            if (proxyResult.isSupported) {
                CTMonitorBlockConfig patched = (CTMonitorBlockConfig) proxyResult.result;
                AppMethodBeat.o(101329);
                return patched;
            }
            // The builder passes itself, and its values are copied into final fields, so later
            // setter calls on the builder do not alter a config already built. The two times are
            // copied without any check that the ANR time exceeds the block time.
            CTMonitorBlockConfig ctMonitorBlockConfig = new CTMonitorBlockConfig(this);
            AppMethodBeat.o(101329);
            return ctMonitorBlockConfig;
        }

    }

}
