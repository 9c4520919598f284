/*
 * Holds app identity values in static fields and serves user and device values on demand. Values
 * stored through the setters come back exactly as set, or null if never set. The common-config
 * getters read FoundationFacade.getConfig() on every call instead of caching. The user-agent and
 * device-id getters fall back to DeviceUtil, and getAppTagStr substitutes a default tag. Each of
 * these computed getters first consults PatchProxy and returns the proxy's result when it is
 * marked supported.
 */
package ctrip.foundation.config;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationFacade;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

@ProguardKeep
public class AppInfoConfig {

    /**
     * Passed with a null target and the static flag set. The plain setters and field getters do
     * not consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared across the whole process with no synchronization; each stays null until its setter is
     * called.
     */
    private static String sourceId;
    private static String packageName;
    private static String appVersionName;
    private static String appTagStr;
    private static String appInnerCode;
    private static String appId;
    private static String systemCode;
    private static String userAgent;

    ///////////////setter
    public static void setSourceId(String sourceId) {
        AppInfoConfig.sourceId = sourceId;
    }

    public static void setPackageName(String packageName) {
        AppInfoConfig.packageName = packageName;
    }

    public static void setAppVersionName(String appVersionName) {
        AppInfoConfig.appVersionName = appVersionName;
    }

    public static void setAppTagStr(String appTagStr) {
        AppInfoConfig.appTagStr = appTagStr;
    }

    public static void setAppInnerCode(String appInnerCode) {
        AppInfoConfig.appInnerCode = appInnerCode;
    }

    /**
     * Writes the same field as setAppInnerCode, so whichever of the two runs last determines both
     * getters' result.
     */
    public static void setAppInnerVersionCode(String appInnerCode) {
        AppInfoConfig.appInnerCode = appInnerCode;
    }

    public static void setAppId(String appId) {
        AppInfoConfig.appId = appId;
    }

    public static void setSystemCode(String systemCode) {
        AppInfoConfig.systemCode = systemCode;
    }

    /**
     * There is no plain getter for this field; it is read only through getAppUserAgent.
     */
    public static void setAppUserAgent(String userAgent) {
        AppInfoConfig.userAgent = userAgent;
    }

    ////////////////////getter///////////////////////

    public static String getSourceId() {
        return sourceId;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getAppVersionName() {
        return appVersionName;
    }

    public static String getAppInnerCode() {
        return appInnerCode;
    }

    /**
     * Returns the same field as getAppInnerCode.
     */
    public static String getAppInnerVersionCode() {
        return appInnerCode;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getSystemCode() {
        return systemCode;
    }

    ///////////////////////common config///////////////////////////////////////

    public static String getUserId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64696, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Read from the facade's config at call time, so the result reflects whatever that config
        // holds now.
        return FoundationFacade.getConfig().getUserId();
    }

    public static String getClientId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64697, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FoundationFacade.getConfig().getClientId();
    }

    public static String getUserAuth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64699, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FoundationFacade.getConfig().getUserAuth();
    }

    public static String getUserSAuth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64700, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FoundationFacade.getConfig().getUserSAuth();
    }

    public static String getUserVipGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64701, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FoundationFacade.getConfig().getUserVipGrade();
    }

    public static String getUDL() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64702, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FoundationFacade.getConfig().getUdl();
    }

    public static String getDUID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64703, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FoundationFacade.getConfig().getDuid();
    }

    public static String getAppUserAgent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64695, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // TextUtils.isEmpty treats null and "" alike, so a user agent set to "" still falls back
        // to the device's own value.
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        return DeviceUtil.getUserAgent();
    }

    public static String getDeviceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64693, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String deviceId;
        // The device id from config wins only when the config exists and its id is non-empty;
        // otherwise the id comes from DeviceUtil. The config's getDeviceId is called twice on the
        // success path.
        if (FoundationFacade.getConfig() != null && !TextUtils.isEmpty(FoundationFacade.getConfig().getDeviceId())) {
            deviceId = FoundationFacade.getConfig().getDeviceId();
        } else {
            deviceId = DeviceUtil.getDeviceID();
        }
        return deviceId;
    }

    public static String getAppLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64698, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FoundationFacade.getConfig().getLanguage();
    }

    public static String getAppTagStr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64694, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the default tag whenever StringUtil.isBlank reports the stored value blank;
        // otherwise the stored string is returned unchanged.
        if (StringUtil.isBlank(appTagStr)) {
            return "Ctrip";
        } else {
            return appTagStr;
        }
    }
}
