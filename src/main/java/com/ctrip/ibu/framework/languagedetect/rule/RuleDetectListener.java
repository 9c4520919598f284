/*
 * Implements the rule-based half of detection. onDetect optionally loads the Hermes SDK, then
 * wraps the detected texts in a HermesExecuteCallback and hands it to HermesJSExecutor. That
 * callback builds a Func_Obj.checkTextFunc call from the texts, locale and currency. It then turns
 * the returned JSON array into one metric per finding, or logs a trace when the script reports an
 * Exception. jsonToMap and jsonArrayToList convert nested org.json values into Maps and Object
 * arrays for logging.
 */
package com.ctrip.ibu.framework.languagedetect.rule;

import android.app.Activity;
import android.widget.TextView;

import com.ctrip.ibu.framework.languagedetect.aidetect.DetectLogger;
import com.ctrip.ibu.framework.languagedetect.aidetect.DetectProcess;
import com.ctrip.ibu.framework.languagedetect.base.LanguageDetectManager;
import com.ctrip.ibu.framework.languagedetect.base.ProcessLifeCycle;
import com.ctrip.ibu.framework.languagedetect.base.Text;
import com.ctrip.ibu.framework.languagedetect.base.TextCollector;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.UBTLogUtil;

import app.feature.DynamicSdkLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语言规则检查的监听类
 */
public class RuleDetectListener implements ProcessLifeCycle {


    /**
     * Name of the dev trace sent when the rule script reports an Exception type.
     */
    private static final String O_LANGUAGE_RULE_EXCEPTION = "o_language_rule_exception";
    /**
     * Name of the metric sent once for every finding in a successful result.
     */
    private static final String O_WEBCORE_LANG_CHECK = "o_webcore_lang_check";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a JavaScript call whose first argument is an array literal of the texts that are
     * visible and not ignored. Every entry except the first is preceded by a comma. For example,
     * texts "Hi" and a"b give [{content: "Hi",...},{content: "a\"b",...}]. With no qualifying
     * texts, the array is empty.
     */
    private String generateScript(List<Text> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 15156,
                new Class[]{List.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        final StringBuilder textTmpBuilder = new StringBuilder();
        for (Text textInfo : list) {
            if (textInfo.visible && !textInfo.ignore) {
                // 转义后放入js字符串字面量
                final String cleanLine = textInfo.text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
                if (textTmpBuilder.length() == 0) {
                    // The position, size and testID values are inserted as quoted strings,
                    // whatever their Java type.
                    textTmpBuilder.append(String.format("{content: \"%s\", leftPosition:\"%s\", topPosition:\"%s\",textWidth:\"%s\",textHeight:\"%s\",testID:\"%s\"}", cleanLine, textInfo.leftPosition, textInfo.topPosition, textInfo.textWidth, textInfo.textHeight, textInfo.testID));
                } else {
                    textTmpBuilder.append(String.format(",{content: \"%s\",leftPosition:\"%s\", topPosition:\"%s\",textWidth:\"%s\",textHeight:\"%s\",testID:\"%s\"}", cleanLine, textInfo.leftPosition, textInfo.topPosition, textInfo.textWidth, textInfo.textHeight, textInfo.testID));
                }
            }
        }
        // The current locale string and currency name follow the text array as the second and
        // third arguments.
        String languageText = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        String currencyText = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
        // 按顺序append参数
        final String scriptCommon = String.format("Func_Obj.checkTextFunc([%s], \"%s\", \"%s\")", textTmpBuilder, languageText, currencyText);
        return scriptCommon;
    }

    /**
     * Converts an array element by element: nested objects become Maps and nested arrays become
     * Object arrays, recursively. JSON null is kept as org.json's NULL sentinel, because opt
     * returns that sentinel rather than a Java null.
     */
    private Object[] jsonArrayToList(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 15158,
                new Class[]{JSONArray.class});
        if (result.isSupported) {
            return (Object[]) result.result;
        }
        Object[] values = new Object[array.length()];
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            if (value instanceof JSONObject) {
                value = jsonToMap((JSONObject) value);
            } else if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            }
            if (value != null) {
                values[i] = value;
            }
        }
        return values;
    }

    /**
     * Converts an object into a HashMap, recursing into nested objects and arrays the same way
     * jsonArrayToList does. Key order is not preserved.
     */
    public Map<String, Object> jsonToMap(JSONObject obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 15157,
                new Class[]{JSONObject.class});
        if (result.isSupported) {
            return (Map<String, Object>) result.result;
        }
        Map<String, Object> map = new HashMap<>();
        Iterator<String> i = obj.keys();
        while (i.hasNext()) {
            String key = i.next();
            Object value = obj.opt(key);
            if (value instanceof JSONObject) {
                value = jsonToMap((JSONObject) value);
            } else if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * captureResult may be null; when it is, no screenshot is uploaded and no screen_file_name is
     * added to the reported findings.
     */
    @Override
    public void onDetect(final Activity activity,
                         final List<Text> textList,
                         final List<TextView> textViews,
                         final Map<String, Object> extraMap,
                         final DetectProcess.CaptureResult captureResult // 如果延时检查，那么需要捕获的ui快照在此
    ) {
        if (PatchProxy.proxy(new Object[]{activity, textList, textViews, extraMap, captureResult}, this,
                changeQuickRedirect, false, 15155,
                new Class[]{Activity.class, List.class, List.class, Map.class, DetectProcess.CaptureResult.class}).isSupported) {
            return;
        }
        // When the native library is delivered remotely, the CtripHermes SDK must load first. A
        // false result or any exception skips detection for this call, without reporting anything.
        if (LanguageDetectManager.getInstance().isRemoteSo()) {
            try {
                if (!DynamicSdkLoader.loadSdk(LanguageDetectManager.getInstance().context, "CtripHermes")) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
        }

        final HermesExecuteCallback hermesExecuteCallback = new HermesExecuteCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinish(String type, String value, String script) {
                if (PatchProxy.proxy(new Object[]{type, value, script}, this, changeQuickRedirect, false, 15160,
                        new Class[]{String.class, String.class, String.class}).isSupported) {
                    return;
                }
                DetectLogger.getInstance().e(String.format("type: %s, value: %s", type, value));
                // "Object" means the script returned normally, and value must parse as a JSON
                // array of findings. A parse failure is swallowed, and nothing is uploaded or
                // logged.
                if ("Object".equals(type)) {
                    try {
                        JSONArray checkData = new JSONArray(value);
                        // The screenshot is uploaded only when at least one finding exists. This
                        // happens even when shouldReport is false.
                        if (captureResult != null && checkData.length() > 0) {
                            TextCollector.uploadScreenCapture(captureResult);
                        }
                        if (LanguageDetectManager.getInstance().mConfig.shouldReport) {
                            for (int i = 0; i < checkData.length(); i++) {
                                JSONObject fe = checkData.getJSONObject(i);
                                if (fe != null) {
                                    Map<String, Object> map = jsonToMap(fe);
                                    // extraMap is merged after the finding's own fields, so a key
                                    // present in both takes the extraMap value.
                                    map.putAll(extraMap);
                                    // Reports the forceEnable switch as 1 or 0.
                                    map.put("languageDetectForce", LanguageDetectManager.getInstance().mConfig.forceEnable ? 1 : 0);
                                    if (captureResult != null) {
                                        map.put("screen_file_name", captureResult.screenFileName);
                                    }
                                    UBTLogUtil.logMetric(O_WEBCORE_LANG_CHECK, 0, map);
                                }
                            }
                        }

                    } catch (JSONException e) {
                    }
                } else if ("Exception".equals(type)) {
                    // The failing script and the reason text are sent together, so the failure can
                    // be reproduced.
                    Map<String, Object> map = new HashMap<>();
                    map.put("script", script);
                    map.put("reason", value);
                    UBTLogUtil.logDevTrace(O_LANGUAGE_RULE_EXCEPTION, map);
                }
            }

            @Override
            public String createScript() {
                PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15161,
                        new Class[0]);
                if (result1.isSupported) {
                    return (String) result1.result;
                }
                // The script is generated from textList only when the executor runs this callback,
                // which may be after a download or after rule registration finishes.
                return generateScript(textList);
            }
        };
        // Hands off to the shared executor, which may run the check at once, after downloading the
        // rule package, or after registration finishes. If the download fails, the check never
        // runs.
        HermesJSExecutor.getInstance().downloadOrRun(hermesExecuteCallback);
    }
}
