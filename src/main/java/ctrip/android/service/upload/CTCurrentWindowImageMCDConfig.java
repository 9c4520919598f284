package ctrip.android.service.upload;

import com.alibaba.fastjson.JSON;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

/**
 * Switches of the window capture and upload, read from the "WindowImageConfig" mobile config
 * (as WindowImageConfigChecker reads it). A missing key reads as false; an unreadable config
 * leaves capture and upload on and the Flutter shot allowed.
 */
public class CTCurrentWindowImageMCDConfig {

    private static final String CATEGORY = "WindowImageConfig";

    /** True when capturing the window is switched off. */
    static boolean isCaptureDisabled() {
        return readBoolean("closeCaptureWindowImage", false);
    }

    /** True when the whole feature, capture and the upload of stored files, is switched off. */
    static boolean isDisabled() {
        return readBoolean("disableWindowImage", false);
    }

    /** True when a Flutter page may be captured from its renderer. */
    static boolean isFlutterShotEnabled() {
        return readBoolean("isOpenFlutterShot", true);
    }

    private static boolean readBoolean(String key, boolean whenUnreadable) {
        try {
            String configStr = CtripMobileConfigManager.getMobileConfigModelByCategory(CATEGORY).configContent;
            return JSON.parseObject(configStr).getBooleanValue(key);
        } catch (Exception e) {
            return whenUnreadable;
        }
    }
}
