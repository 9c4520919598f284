/*
 * Holds the fixed thresholds for detecting hitches on touch, click and frame events, a screenshot
 * switch, and an optional per-page filter. The Builder gathers the values and build copies them
 * into final fields through the private constructor. Unset times stay 0, the flag stays false and
 * the callback stays null. Callers read the callback through getHitchCallback, which is marked
 * nullable for that reason, and can ask it for each Activity whether detection applies.
 */
package ctrip.business.performance.config;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CTMonitorHitchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final long mTouchBlockTime;
    private final long mClickBlockTime;
    private final long mFrameBlockTime;
    private final HitchCallback mHitchCallback;
    private final boolean mOpenScreenShot;

    public long getClickBlockTime() {
        return mClickBlockTime;
    }

    public long getFrameBlockTime() {
        return mFrameBlockTime;
    }

    /**
     * Null when setHitchCallback was never called, because build does not require a callback.
     * Callers must check for null before using it.
     */
    @Nullable
    public HitchCallback getHitchCallback() {
        return mHitchCallback;
    }

    public long getTouchBlockTime() {
        return mTouchBlockTime;
    }

    public boolean isOpenScreenShot() {
        return mOpenScreenShot;
    }

    /**
     * Called only from Builder.build, so every field reflects the builder's state at that moment.
     */
    private CTMonitorHitchConfig(Builder builder) {
        AppMethodBeat.i(101336);
        mHitchCallback = builder.mHitchCallback;
        mTouchBlockTime = builder.mTouchBlockTime;
        mClickBlockTime = builder.mClickBlockTime;
        mFrameBlockTime = builder.mFrameBlockTime;
        mOpenScreenShot = builder.mOpenScreenShot;
        AppMethodBeat.o(101336);
    }


    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;


        private HitchCallback mHitchCallback;

        private long mTouchBlockTime;

        private long mClickBlockTime;

        private long mFrameBlockTime;
        /**
         * 是否允许打开截图功能。
         */
        private boolean mOpenScreenShot;

        /**
         * {@link #setHitchCallback(HitchCallback)}
         *
         * @param callback HitchCallback
         */
        public Builder setHitchCallback(HitchCallback callback) {
            mHitchCallback = callback;
            return this;
        }

        /**
         * {@link #setTouchBlockTime(long)}
         */
        public Builder setTouchBlockTime(long touchBlockTime) {
            mTouchBlockTime = touchBlockTime;
            return this;
        }

        public Builder setClickBlockTime(long clickBlockTime) {
            mClickBlockTime = clickBlockTime;
            return this;
        }

        public Builder setFrameBlockTime(long frameBlockTime) {
            mFrameBlockTime = frameBlockTime;
            return this;
        }

        public Builder setOpenScreenShot(boolean openScreenShot) {
            mOpenScreenShot = openScreenShot;
            return this;
        }

        public CTMonitorHitchConfig build() {
            AppMethodBeat.i(101335);
            // When a loaded patch reports isSupported, it supplies the instance and the
            // constructor is skipped. Both paths record the matching AppMethodBeat exit.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35646,
                    new Class[0], CTMonitorHitchConfig.class);
            if (proxyResult.isSupported) {
                CTMonitorHitchConfig patched = (CTMonitorHitchConfig) proxyResult.result;
                AppMethodBeat.o(101335);
                return patched;
            }
            CTMonitorHitchConfig ctMonitorHitchConfig = new CTMonitorHitchConfig(this);
            AppMethodBeat.o(101335);
            return ctMonitorHitchConfig;
        }

    }

    /**
     * Lets the host decide for each page whether hitch detection runs. The Activity argument may
     * be null, so implementations must handle that case.
     */
    public interface HitchCallback {

        boolean isPageEnableDetect(@Nullable Activity activity);

    }
}
