/*
 * Reads the mobile config stored under the "IBUCommon" category and parses its content as JSON.
 * When that JSON has a "regex_email" entry, it publishes that string as the email regex used by
 * EmailVerifyUtil.
 */
package com.ctrip.ibu.framework.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.EmailVerifyUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

/**
 * IBU COMMON 配置处理类
 */
public class IBUCommonConfigHandler {
    private static final String CATEGORY = "IBUCommon";

    public static void handleIBUCommonConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14327, new Class[0]).isSupported) {
            return;
        }
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager
                .getMobileConfigModelByCategory(CATEGORY);
        // Any exception in reading the model, parsing the JSON or publishing is logged with this
        // class's simple name and swallowed, so a missing or malformed config does not propagate
        // to the caller.
        try {
            String configContent = configModel.configContent;
            JSONObject configContentJSON = JSON.parseObject(configContent);
            if (configContentJSON.containsKey(KEY_REGEX_EMAIL)) {
                String regex = configContentJSON.getString(KEY_REGEX_EMAIL);
                EmailVerifyUtil.publishEmailRegex(regex);
            }
        } catch (Exception e) {
            CTLog.e(IBUCommonConfigHandler.class.getSimpleName(), e);
        }
    }

    private static final String KEY_REGEX_EMAIL = "regex_email";
    public static ChangeQuickRedirect changeQuickRedirect;
}
