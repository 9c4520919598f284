/*
 * Keeps the emoticon package configuration as a lazily loaded, process-wide cache backed by
 * key-value storage. getCurrentConfig reads the stored JSON on first use and falls back to an
 * empty Config when the stored text is empty or cannot be parsed, so callers always get a non-null
 * object from the storage path. setCurrentConfig replaces the cache and writes it back, so both
 * methods share the one static field and the one storage key, and both lock on the class.
 */
package ctrip.base.ui.emoticonkeyboard.emoticon;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.ProguardKeep;
import ctrip.foundation.storage.CTKVStorage;

import java.util.List;

public class EmoticonConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CONFIG_FILE_NAME = "emoticon_keyboard_data";
    private static final String KEY_EMOTICON_PACKAGE_CONFIG = "emoticon_package_config";
    /**
     * Shared by both accessors; null means not loaded yet, or cleared by setCurrentConfig(null),
     * and the next getCurrentConfig then reads storage again.
     */
    private static Config mCurrentConfig;

    @ProguardKeep
    public static class Config {
        public List<String> defaultOutEmoticons;
        public String downloadUrl;
        public boolean isZipSuccess;
        public int version;

        public Config() {
        }
    }

    public static synchronized Config getCurrentConfig() {
        Config config;
        synchronized (EmoticonConfig.class) {
            AppMethodBeat.i(94683);
            // When a hot patch handles this method its result is returned as is, and neither the
            // cache nor storage is touched.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29545, new Class[0], Config.class);
            if (proxy.isSupported) {
                config = (Config) proxy.result;
                AppMethodBeat.o(94683);
            } else {
                if (mCurrentConfig == null) {
                    // Same store and key that setCurrentConfig writes; an absent entry reads as
                    // the empty default.
                    String string = CTKVStorage.getInstance().getString("emoticon_keyboard_data", KEY_EMOTICON_PACKAGE_CONFIG, "");
                    if (TextUtils.isEmpty(string)) {
                        mCurrentConfig = new Config();
                    } else {
                        try {
                            mCurrentConfig = JSON.parseObject(string, Config.class);
                        } catch (Exception unused) {
                            mCurrentConfig = new Config();
                        }
                    }
                }
                config = mCurrentConfig;
                AppMethodBeat.o(94683);
            }
        }
        return config;
    }

    public static synchronized void setCurrentConfig(Config config) {
        synchronized (EmoticonConfig.class) {
            AppMethodBeat.i(94684);
            if (PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 29546, new Class[]{Config.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(94684);
                return;
            }
            mCurrentConfig = config;
            // Null is stored as an empty string, which getCurrentConfig later turns into a fresh
            // default Config, so clearing then reading yields an empty Config rather than null.
            CTKVStorage.getInstance().setString("emoticon_keyboard_data", KEY_EMOTICON_PACKAGE_CONFIG, config == null ? "" : JSON.toJSONString(config));
            AppMethodBeat.o(94684);
        }
    }
}
