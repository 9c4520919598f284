/*
 * Holds one localized-text lookup: an appid, a key, and the default text shown when the lookup
 * fails. It has no setters, so values are fixed at construction.
 */
package ctrip.base.commoncomponent.language;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 语言文案key省去appid的模型
 */

public class ComponentLanguageModel {

    private String appid;
    private String defaultValue;
    private String sharkKey;

    public static ChangeQuickRedirect changeQuickRedirect;

    public String getAppid() {
        return appid;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getSharkKey() {
        return sharkKey;
    }

    /**
     * The key-first constructor used by ComponentLanguageData fixes the appid to a constant, so
     * callers pass only the key and the default text.
     */
    public ComponentLanguageModel(String sharkKey, String defaultValue) {
        this.appid = "37998";
        this.sharkKey = sharkKey;
        this.defaultValue = defaultValue;
    }


    /**
     * The argument order differs from the other constructor: appid first, then default text, with
     * the key last.
     */
    public ComponentLanguageModel(String appid, String defaultValue, String sharkKey) {
        this.appid = appid;
        this.defaultValue = defaultValue;
        this.sharkKey = sharkKey;
    }
}
