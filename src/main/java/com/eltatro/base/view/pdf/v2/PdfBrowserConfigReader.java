/*
 * Loads the "PdfBrowserConfig" category from the mobile config service, parses it as a JSON object
 * and copies two values into static fields. getQualityType reloads on every call and returns the
 * latest value. When the config is absent or unreadable, the fields keep their previous values,
 * which start at false and 0.
 */
package com.eltatro.base.view.pdf.v2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

public class PdfBrowserConfigReader {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static boolean openPdfBrowser = false;
    private static int     qualityType    = 0;

    private static JSONObject getPdfBrowserConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26650, new Class[0]);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        try {
            CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("PdfBrowserConfig");
            // A missing model or missing content returns null, and loadConfig then leaves both
            // fields unchanged.
            if (configModel == null || configModel.configContent == null) return null;
            String       config       = configModel.configContent;
            JSONObject   jsonObject   = JSON.parseObject(config);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static int getQualityType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26647, new Class[0]);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        loadConfig();
        return qualityType;
    }

    private static void loadConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26648, new Class[0]).isSupported) {
            return;
        }
        try {
            JSONObject config = getPdfBrowserConfig();
            if (config != null) {
                // fastjson returns false and 0 for absent keys, so a config lacking either key
                // resets that field instead of keeping its old value.
                openPdfBrowser = config.getBooleanValue("isOpenPdfBrowser");
                qualityType = config.getIntValue("qualityType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
