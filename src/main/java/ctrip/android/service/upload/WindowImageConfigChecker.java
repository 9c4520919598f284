/*
 * Reads four boolean switches from the WindowImageConfig mobile config, parsing its content as
 * JSON with fastjson on every call. Any exception (no config, null content, invalid JSON) yields a
 * fixed fallback: false for the two close switches and true for isUseNewHttpApi and
 * isOpenFlutterShot. A valid config that lacks a key gives false from getBooleanValue, so for the
 * last two switches a missing key and a missing config give opposite answers.
 */
package ctrip.android.service.upload;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

public class WindowImageConfigChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * UploadImageCapture.captureImage reads this; true stops TTI capture and upload.
     */
    static boolean isCloseTTIWindowImage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51150, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        try {
            String configStr = CtripMobileConfigManager.getMobileConfigModelByCategory("WindowImageConfig").configContent;
            return JSON.parseObject(configStr).getBooleanValue("closeTTIWindowImage");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * ActivityImageUploader.uploadImage reads this; true makes it report FAIL without capturing.
     */
    static boolean isCloseCrashWindowImage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51151, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        try {
            String configStr = CtripMobileConfigManager.getMobileConfigModelByCategory("WindowImageConfig").configContent;
            return JSON.parseObject(configStr).getBooleanValue("closeCrashWindowImage");
        } catch (Exception e) {
            return false;
        }
    }

    static boolean isUseNewHttpApi() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51153, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        try {
            String configStr = CtripMobileConfigManager.getMobileConfigModelByCategory("WindowImageConfig").configContent;
            return JSON.parseObject(configStr).getBooleanValue("isUseNewHttpApi");
        } catch (Exception e) {
            // Falls back to true when reading or parsing the config throws.
            return true;
        }
    }

    static boolean isOpenFlutterShot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51154, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        try {
            String configStr = CtripMobileConfigManager.getMobileConfigModelByCategory("WindowImageConfig").configContent;
            return JSON.parseObject(configStr).getBooleanValue("isOpenFlutterShot");
        } catch (Exception e) {
            // Falls back to true when reading or parsing the config throws.
            return true;
        }
    }
}
