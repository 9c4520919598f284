/*
 * Gathers the per-feature monitor settings (block, hitch, memory, memory V2, quick click, open
 * URL) into one unchangeable object and links them to a host-supplied EnvCallback. The Builder
 * collects each piece, build refuses to finish without an EnvCallback, and the private constructor
 * copies every reference into final fields. Sub-configs are optional and come back null when not
 * set. getExtMap and getMCDAppId are forwarded to the callback on every call, so they give the
 * host's current values rather than a snapshot. Each method with a body brackets it with matching
 * AppMethodBeat.i/o calls and first lets a Robust patch return the result.
 */
package ctrip.business.performance.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Map;

public class CTMonitorConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final CTMonitorBlockConfig mBlockConfig;

    private final CTMonitorHitchConfig mHitchConfig;

    private final CTMonitorMemoryConfig mMemoryConfig;

    private final CTMonitorMemoryConfigV2 mMemoryConfigV2;

    private final CTMonitorQuickClickConfig mQuickClickConfig;

    private final CTMonitorOpenUrlConfig mOpenUrlConfig;

    /**
     * 外部环境变量。
     */
    private final EnvCallback mEnvCallback;

    public CTMonitorBlockConfig getBlockConfig() {
        return mBlockConfig;
    }

    /**
     * Not cached: each call asks mEnvCallback again, and the map it returns is passed through
     * unchanged. An unpatched build guarantees the callback is non-null.
     */
    public Map<String, Object> getExtMap() {
        AppMethodBeat.i(101333);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35643,
                new Class[0], Map.class);
        if (proxyResult.isSupported) {
            Map patched = (Map) proxyResult.result;
            AppMethodBeat.o(101333);
            return patched;
        }
        Map<String, Object> apmExtMap = mEnvCallback.getApmExtMap();
        AppMethodBeat.o(101333);
        return apmExtMap;
    }

    public CTMonitorHitchConfig getHitchConfig() {
        return mHitchConfig;
    }

    /**
     * Forwards to the host's EnvCallback on every call. When a patch result is present, it
     * replaces the callback's answer.
     */
    public String getMCDAppId() {
        AppMethodBeat.i(101334);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35644,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(101334);
            return patched;
        }
        String mcdAppId = mEnvCallback.getMCDAppId();
        AppMethodBeat.o(101334);
        return mcdAppId;
    }

    /**
     * Returns null if setMemoryConfig was never called. The same holds for every sub-config
     * getter, because build checks only the callback.
     */
    public CTMonitorMemoryConfig getMemoryConfig() {
        return mMemoryConfig;
    }

    public CTMonitorMemoryConfigV2 getMemoryConfigV2() {
        return mMemoryConfigV2;
    }

    public CTMonitorOpenUrlConfig getOpenUrlConfig() {
        return mOpenUrlConfig;
    }

    public CTMonitorQuickClickConfig getQuickClickConfig() {
        return mQuickClickConfig;
    }

    /**
     * Copies references only, so the sub-config objects are shared with the builder and with any
     * other config built from that builder.
     */
    private CTMonitorConfig(Builder builder) {
        AppMethodBeat.i(101332);
        mBlockConfig = builder.mBlockConfig;
        mHitchConfig = builder.mHitchConfig;
        mEnvCallback = builder.mEnvCallback;
        mMemoryConfig = builder.mMemoryConfig;
        mMemoryConfigV2 = builder.mMemoryConfigV2;
        mQuickClickConfig = builder.mQuickClickConfig;
        mOpenUrlConfig = builder.mOpenUrlConfig;
        AppMethodBeat.o(101332);
    }


    public static class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;

        private CTMonitorBlockConfig mBlockConfig;

        private CTMonitorHitchConfig mHitchConfig;

        private EnvCallback mEnvCallback;

        private CTMonitorMemoryConfig mMemoryConfig;

        private CTMonitorMemoryConfigV2 mMemoryConfigV2;

        private CTMonitorQuickClickConfig mQuickClickConfig;

        private CTMonitorOpenUrlConfig mOpenUrlConfig;

        /**
         * {@link #setOpenUrlConfig(CTMonitorOpenUrlConfig)}
         *
         * @param openUrlConfig CTMonitorOpenUrlConfig
         */
        public Builder setOpenUrlConfig(CTMonitorOpenUrlConfig openUrlConfig) {
            mOpenUrlConfig = openUrlConfig;
            return this;
        }

        /**
         * {@link #setQuickClickConfig(CTMonitorQuickClickConfig)}
         *
         * @param quickClickConfig CTMonitorQuickClickConfig
         */
        public Builder setQuickClickConfig(CTMonitorQuickClickConfig quickClickConfig) {
            mQuickClickConfig = quickClickConfig;
            return this;
        }

        /**
         * {@link #setMemoryConfigV2(CTMonitorMemoryConfigV2)}
         *
         * @param memoryConfigV2 CTMonitorMemoryConfigV2
         */
        public Builder setMemoryConfigV2(CTMonitorMemoryConfigV2 memoryConfigV2) {
            mMemoryConfigV2 = memoryConfigV2;
            return this;
        }

        /**
         * {@link #setMemoryConfig(CTMonitorMemoryConfig)} 内存相关配置。
         *
         * @param memoryConfig CTMonitorMemoryConfig
         */
        public Builder setMemoryConfig(CTMonitorMemoryConfig memoryConfig) {
            mMemoryConfig = memoryConfig;
            return this;
        }

        /**
         * {@link #setBlockConfig(CTMonitorBlockConfig)} 卡顿的相关配置。
         */
        public Builder setBlockConfig(CTMonitorBlockConfig blockConfig) {
            mBlockConfig = blockConfig;
            return this;
        }

        /**
         * {@link #setEnvCallback(EnvCallback)}
         *
         * @param callback EnvCallback
         */
        public Builder setEnvCallback(EnvCallback callback) {
            mEnvCallback = callback;
            return this;
        }

        public Builder setHitchConfig(CTMonitorHitchConfig hitchConfig) {
            mHitchConfig = hitchConfig;
            return this;
        }

        /**
         * The null check runs after the patch probe, so a patched build skips it. Otherwise a
         * missing EnvCallback fails here with a NullPointerException rather than later, inside
         * getExtMap or getMCDAppId.
         */
        public CTMonitorConfig build() {
            AppMethodBeat.i(101331);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35645,
                    new Class[0], CTMonitorConfig.class);
            if (proxyResult.isSupported) {
                CTMonitorConfig patched = (CTMonitorConfig) proxyResult.result;
                AppMethodBeat.o(101331);
                return patched;
            }
            if (mEnvCallback == null) {
                // The exit marker is recorded before the throw, so the trace keeps its i/o pairing
                // even when build fails.
                NullPointerException nullPointerException = new NullPointerException("env callback is null");
                AppMethodBeat.o(101331);
                throw nullPointerException;
            }
            CTMonitorConfig ctMonitorConfig = new CTMonitorConfig(this);
            AppMethodBeat.o(101331);
            return ctMonitorConfig;
        }

    }

    /**
     * Implemented by the host app to supply environment data. The config holds one instance for
     * its whole life and queries it only when a getter is called.
     */
    public interface EnvCallback {
        Map<String, Object> getApmExtMap();

        String getMCDAppId();

    }

}
