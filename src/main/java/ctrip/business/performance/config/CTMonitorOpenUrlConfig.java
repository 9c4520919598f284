/*
 * Holds fixed limits for repeated URL opens: a time window, a count and a set of exempt entries.
 * The Builder starts from a window of 2000 and a count of 3, and build replaces a missing
 * whitelist with an empty set.
 */
package ctrip.business.performance.config;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Collections;
import java.util.Set;

public class CTMonitorOpenUrlConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final long mInterval;
    private final int mCount;
    private final Set<String> mWhiteList;


    /**
     * Public, unlike the block, hitch and main configs, so it can also be called directly with a
     * builder. That path skips both the patch probe and the null-whitelist substitution in build.
     */
    public CTMonitorOpenUrlConfig(Builder builder) {
        AppMethodBeat.i(101342);
        mInterval = builder.mInterval;
        mCount = builder.mCount;
        mWhiteList = builder.mWhiteList;
        AppMethodBeat.o(101342);
    }

    public int getCount() {
        return mCount;
    }

    public long getInterval() {
        return mInterval;
    }

    @NonNull
    public Set<String> getWhiteList() {
        // Returns the same set that was passed to setWhiteList, not a copy, so later changes the
        // caller makes to that set show up here.
        return mWhiteList;
    }

    public static class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;

        private long mInterval = 2000;

        private int mCount = 3;
        private Set<String> mWhiteList;

        /**
         * {@link #setInterval(long)}
         *
         * @param interval 间隔时间
         */
        public Builder setInterval(long interval) {
            mInterval = interval;
            return this;
        }

        /**
         * {@link #setCount(int)}
         *
         * @param count 次数
         */
        public Builder setCount(int count) {
            mCount = count;
            return this;
        }

        /**
         * {@link #setWhiteList(Set)}
         *
         * @param whiteList 白名单列表
         */
        public Builder setWhiteList(Set<String> whiteList) {
            mWhiteList = whiteList;
            return this;
        }


        public CTMonitorOpenUrlConfig build() {
            AppMethodBeat.i(101341);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35649,
                    new Class[0], CTMonitorOpenUrlConfig.class);
            if (proxyResult.isSupported) {
                CTMonitorOpenUrlConfig patched = (CTMonitorOpenUrlConfig) proxyResult.result;
                AppMethodBeat.o(101341);
                return patched;
            }
            // Collections.emptySet is unmodifiable, so callers can read it, but adding to the set
            // returned by getWhiteList throws UnsupportedOperationException.
            if (mWhiteList == null) {
                mWhiteList = Collections.emptySet();
            }
            CTMonitorOpenUrlConfig config = new CTMonitorOpenUrlConfig(this);
            AppMethodBeat.o(101341);
            return config;
        }
    }


}
