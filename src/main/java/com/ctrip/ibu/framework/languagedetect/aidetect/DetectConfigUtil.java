/*
 * Keeps two kinds of detection settings: a per-view flag, held as a view tag, that tells detection
 * to skip that view, and the multi-language Config, stored as JSON in key-value storage.
 * recordConfig and getConfig share one domain and key, so each record replaces the previous one
 * and getConfig returns the latest.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect;

import android.text.TextUtils;
import android.view.View;

import com.ctrip.ibu.framework.languagedetect.provider.Config;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.storage.CTKVStorage;

/**
 * 检测的相关配置类
 */
public class DetectConfigUtil {
    //多语言配置的存储域
    private static final String MULTI_LANGUAGE_DOMAIN = "multiLanguageDomain";
    //保存多语言源信息key
    private static final String CONFIG_KEY = "multiLanguageConfig";
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 设置控件是否过滤
     */
    public static void setIgnoreTag(View view, boolean ignore) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(ignore ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15029, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (view != null) {
            // The flag is stored under the tag_text_ignore id, so it does not disturb the view's
            // plain tag or its other keyed tags.
            view.setTag(R.id.tag_text_ignore, ignore);
        }
    }

    /**
     * 获取控件Tag
     */
    public static boolean getIgnoreTag(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15030, new Class[]{View.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (view != null) {
            Object object = view.getTag(R.id.tag_text_ignore);
            // Returns false for a null view, for a view that was never tagged, or for a tag that
            // is not a Boolean.
            return object instanceof Boolean ? (boolean) object : false;
        }
        return false;
    }


    //记录多语言配置
    public static void recordConfig(Config config) {
        if (PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 15031, new Class[]{Config.class}).isSupported) {
            return;
        }
        CTKVStorage.getInstance().setString(MULTI_LANGUAGE_DOMAIN, CONFIG_KEY, new Gson().toJson(config));
    }

    //获取配置
    public static Config getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15032, new Class[0]);
        if (result.isSupported) {
            return (Config) result.result;
        }
        String config = CTKVStorage.getInstance().getString(MULTI_LANGUAGE_DOMAIN, CONFIG_KEY, "");
        // When nothing has been stored, the read returns the empty default, and the method gives
        // null rather than an empty Config.
        if (TextUtils.isEmpty(config)) {
            return null;
        }

        return new Gson().fromJson(config, Config.class);
    }
}
