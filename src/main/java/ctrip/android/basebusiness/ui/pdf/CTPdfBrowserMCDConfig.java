/*
 * Reads the "PdfBrowserConfig" mobile-config category as JSON to decide whether the PDF browser
 * may be used for a URL and which render quality to use. Each query calls loadConfig, which
 * fetches and parses the JSON again and copies isOpenPdfBrowser and qualityType into static
 * fields. The blacklist comes from a second, separate parse. Parse failures are swallowed, which
 * leaves the previous static values in place.
 */
package ctrip.android.basebusiness.ui.pdf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

/**
 * PDF浏览配置
 */
public class CTPdfBrowserMCDConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, and overwritten only when the config parses. A missing config keeps the last loaded
     * value, which is false before any successful load.
     */
    private static boolean mIsOpen;
    /**
     * Stays 0 until a config carrying qualityType has been loaded.
     */
    private static int mQualityType;

    CTPdfBrowserMCDConfig() {
    }

    private static JSONArray getBlackList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35283, new Class[0]);
        if (proxyResult.isSupported) {
            return (JSONArray) proxyResult.result;
        }
        try {
            JSONObject json = getPdfBrowserConfigJson();
            if (json != null) {
                // getJSONArray returns null when the key is absent. Any exception is also reported
                // as null, which means no blacklist.
                return json.getJSONArray("blackList");
            }
        } catch (Exception e) {
        }
        return null;
    }

    private static JSONObject getPdfBrowserConfigJson() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35284, new Class[0]);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        try {
            CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("PdfBrowserConfig");
            // configContent is parsed on every call; no parsed result is kept between calls.
            if (model != null && model.configContent != null) {
                return JSON.parseObject(model.configContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static int getQualityType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35281, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Refreshes from config first, so each call reflects the currently stored category.
        loadConfig();
        return mQualityType;
    }

    private static void loadConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35282, new Class[0]).isSupported) {
            return;
        }
        try {
            JSONObject object = getPdfBrowserConfigJson();
            if (object != null) {
                // getBooleanValue and getIntValue give false and 0 for absent keys, so a config
                // object without these keys switches the browser off.
                mIsOpen = object.getBooleanValue("isOpenPdfBrowser");
                mQualityType = object.getIntValue("qualityType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 是否允许使用PDF浏览
     */
    static boolean isAllowed(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 35280, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        loadConfig();
        if (mIsOpen) {
            JSONArray blackList = getBlackList();
            if (blackList != null && blackList.size() > 0) {
                for (int i = 0; i < blackList.size(); i++) {
                    Object object = blackList.get(i);
                    if (object instanceof String) {
                        if (url != null && url.contains((CharSequence) object)) {
                            return false;
                        }
                    }
                }
            }
        }
        // With the switch off, the blacklist is never consulted and false is returned.
        return mIsOpen;
    }
}
