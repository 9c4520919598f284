/*
 * Holds the switches and confidence threshold for language detection, filled from the mobile
 * config service. fetchPrdData reads two config categories: "AiLanguageDetect" for the AI switch,
 * the batch switch and the confidence, and "LanguageRule" for the rule switch. Each value comes
 * from its own helper, which parses the category's JSON content and falls back to false or 0.1
 * when the model, content or key is missing or the JSON is malformed. The debug constructor skips
 * the lookup and sets the batch, rule and AI switches to true.
 */
package com.ctrip.ibu.framework.languagedetect.provider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Config implements Serializable {

    /**
     * When this is set, each method below first hands its call to PatchProxy.proxy. If the
     * result's isSupported is true, the method returns that result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否上报
     */
    public boolean shouldReport = true;

    /**
     * AI是否可用
     */
    public boolean enableAi;

    /**
     * rule是否可用
     */
    public boolean enableRule;

    /**
     * 强制开启 debug模式
     */
    public boolean forceEnable;

    /**
     * 是否开启debug
     */
    public boolean enableDebug = false;

    /**
     * 是否开启日志
     */
    public boolean enableLog = false;

    /**
     * 置信度
     */
    public float confidenceRate;

    /**
     * 默认置信度
     */
    private static final float DEFAULT_CONFIDENCE = 0.1f;

    /**
     * The true default lasts only until fetchPrdData runs, which overwrites it with the
     * "enable_batch" config value, or false when that is absent.
     */
    public boolean enableBatch = true;

    /**
     * Reads all four values from config during construction, so the field defaults are replaced.
     * For example, with no AiLanguageDetect config, enableBatch ends up false.
     */
    public Config() {
        fetchPrdData();
    }

    /**
     * With enableDebug true, the given confidenceRate is kept and the three switches are forced on
     * without reading config. Otherwise fetchPrdData runs after the assignments and replaces
     * confidenceRate with the configured threshold, so the argument survives only in debug mode.
     * shouldReport, enableLog and enableDebug keep their arguments in both cases.
     */
    public Config(boolean enableDebug, boolean enableLog, float confidenceRate, boolean shouldReport) {
        this.enableDebug = enableDebug;
        this.enableLog = enableLog;
        this.confidenceRate = confidenceRate;
        this.shouldReport = shouldReport;
        if (enableDebug) {
            enableBatch = enableRule = enableAi = true;
        } else {
            fetchPrdData();
        }
    }

    /**
     * Returns the "confidence" number from the AiLanguageDetect JSON; for example, content
     * {"confidence":0.35} gives 0.35f. A missing model or content, malformed JSON, or an absent or
     * non-numeric key all lead to DEFAULT_CONFIDENCE.
     */
    private float confidenceThreshold() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15140, new Class[0]);
        if (result.isSupported) {
            return (Float) result.result;
        }
        CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("AiLanguageDetect");
        if (model == null || model.configContent == null) {
            return DEFAULT_CONFIDENCE;
        }
        try {
            String configStr = model.configContent;
            JSONObject jo = new JSONObject(configStr);
            double confidence = jo.getDouble("confidence");
            return (float) confidence;
        } catch (JSONException e) {
            return DEFAULT_CONFIDENCE;
        }

    }

    /**
     * Static, so it can be queried without an instance. Reads the boolean "enable" from the
     * AiLanguageDetect category and gives false when the config or key is missing or not a
     * boolean.
     */
    public static boolean isAiLanguageDetectEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15142, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("AiLanguageDetect");
        if (model == null || model.configContent == null) {
            return false;
        }
        try {
            String configStr = model.configContent;
            JSONObject jo = new JSONObject(configStr);
            return jo.getBoolean("enable");
        } catch (JSONException e) {
            return false;
        }
    }


    /**
     * Uses the same category as the AI switch but a separate "enable_batch" key, so batch can be
     * off while AI is on. Any lookup or parse failure yields false.
     */
    public static boolean isBatchLanguageDetectEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15143, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("AiLanguageDetect");
        if (model == null || model.configContent == null) {
            return false;
        }
        try {
            String configStr = model.configContent;
            JSONObject jo = new JSONObject(configStr);
            return jo.getBoolean("enable_batch");
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Reads "enable" from the LanguageRule category, which is separate from AiLanguageDetect. A
     * missing model or content, or a parse failure, yields false.
     */
    private boolean isLanguageRuleEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15141, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("LanguageRule");
        if (model == null || model.configContent == null) {
            return false;
        }
        try {
            String configStr = model.configContent;
            JSONObject jo = new JSONObject(configStr);
            return jo.getBoolean("enable");
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Re-reads every value from config on each call, so calling it again after construction
     * refreshes the fields. Each helper does its own lookup, so the four assignments do not depend
     * on one another.
     */
    public void fetchPrdData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15139, new Class[0]).isSupported) {
            return;
        }
        enableAi = isAiLanguageDetectEnable();
        enableRule = isLanguageRuleEnable();
        confidenceRate = confidenceThreshold();
        enableBatch = isBatchLanguageDetectEnable();
    }
}
