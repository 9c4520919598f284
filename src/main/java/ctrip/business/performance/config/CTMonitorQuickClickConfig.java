/*
 * Holds fixed settings for detecting rapid repeated clicks: a time window, a click count, and
 * whether a screenshot is wanted when a rapid click is reported. The Builder starts from a window
 * of 2000, a count of 3 and screenshots off, and its setters overwrite those defaults. build
 * copies the values into final fields through the constructor, first giving a Robust patch the
 * chance to supply the instance.
 */
package ctrip.business.performance.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CTMonitorQuickClickConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final long mClickInterval;
    private final int mClickCount;
    private final boolean mEnableScreenShot;

    /**
     * Public, so it can also be called directly with a builder, which bypasses the patch probe in
     * build. The values are copied as they are, with no range checks.
     */
    public CTMonitorQuickClickConfig(Builder builder) {
        AppMethodBeat.i(101344);
        mClickInterval = builder.mClickInterval;
        mClickCount = builder.mClickCount;
        mEnableScreenShot = builder.mEnableScreenShot;
        AppMethodBeat.o(101344);
    }

    public int getClickCount() {
        return mClickCount;
    }

    public long getClickInterval() {
        return mClickInterval;
    }

    public boolean isEnableScreenShot() {
        return mEnableScreenShot;
    }

    public static class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * These are the values used when the matching setter is not called. For example, a bare
         * new Builder().build() gives interval 2000, count 3 and screenshots off.
         */
        private long mClickInterval = 2000;
        private int mClickCount = 3;
        private boolean mEnableScreenShot = false;


        /**
         * {@link #setClickInterval(long)} 间隔时间
         *
         * @param clickInterval 快速点击判断间隔时间
         */
        public Builder setClickInterval(long clickInterval) {
            mClickInterval = clickInterval;
            return this;
        }

        /**
         * {@link #setClickCount(int)} 点击次数
         *
         * @param clickCount 快速点击判断次数
         */
        public Builder setClickCount(int clickCount) {
            mClickCount = clickCount;
            return this;
        }


        /**
         * {@link #setEnableScreenShot(boolean)} 快速点击上报时，是否需要 Activity 截图。
         *
         * @param enableScreenShot 是否需要 Activity 截图
         */
        public Builder setEnableScreenShot(boolean enableScreenShot) {
            mEnableScreenShot = enableScreenShot;
            return this;
        }

        public CTMonitorQuickClickConfig build() {
            AppMethodBeat.i(101343);
            // A patch that reports isSupported returns its own instance. The exit marker is
            // recorded on both paths.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35650,
                    new Class[0], CTMonitorQuickClickConfig.class);
            if (proxyResult.isSupported) {
                CTMonitorQuickClickConfig patched = (CTMonitorQuickClickConfig) proxyResult.result;
                AppMethodBeat.o(101343);
                return patched;
            }
            CTMonitorQuickClickConfig config = new CTMonitorQuickClickConfig(this);
            AppMethodBeat.o(101343);
            return config;
        }
    }


}
