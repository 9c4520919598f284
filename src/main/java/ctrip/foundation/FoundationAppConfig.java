/*
 * Supplies app-wide settings and hooks to the foundation layer, with a default answer for each. A
 * host app subclasses it, implements the four abstract key, secret, build-type and host getters,
 * and overrides the rest as needed. Many methods are aliases that delegate to one base method. For
 * example, the three JSON getters go to getJsonConfig and the three dialog methods go to
 * showPositiveDialog, so overriding the base method changes every alias at once. Only
 * isAutomationPackage, isCtripUrl and showPositiveDialog consult the patch slot before running
 * their own body.
 */
package ctrip.foundation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.StringUtil;

import java.util.Map;

import org.json.JSONObject;

public abstract class FoundationAppConfig {

    /**
     * Patch slot checked by the three proxied methods. A handled call returns the patched result
     * instead of running the default body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String getAppKey();

    public abstract String getAppSecret();

    public abstract String getBuildType();

    public abstract String getServerHost();

    /**
     * Empty by default. getSessionId returns this value, so overriding it also changes the session
     * id.
     */
    public String getSessionKey() {
        return "";
    }

    public boolean isAutomationPackage() {
        PatchProxyResult patchProxyResult = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 64407, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // Falls back to the package check in the base-business environment code when no patch
        // answers.
        return ctrip.android.basebusiness.env.Package.isAutomationPackageOld();
    }

    public boolean isCtripUrl(String url) {
        PatchProxyResult patchProxyResult = PatchProxy
                .proxy(new Object[]{url}, this, changeQuickRedirect, false, 64408,
                        new Class[]{String.class});
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // When no patch answers, the decision comes from StringUtil. isTrustedUrl and
        // isHandledInApp both reach this method.
        return StringUtil.isCtripURL(url);
    }

    public boolean isBetaBuild() {
        return false;
    }

    public boolean isDebugBuild() {
        return false;
    }

    public boolean isTestEnvironment() {
        return false;
    }

    /**
     * The default shows no UI and fires the listener's positive callback at once, so the caller
     * proceeds as if the user confirmed. Context, intent and params are ignored, and a null
     * listener makes the call a no-op.
     */
    public void showPositiveDialog(Context context, Intent redirectIntent,
                                   Map<String, String> param, FoundationFacade.DialogClickListener listener) {
        if (PatchProxy.proxy(new Object[]{context, redirectIntent, param, listener}, this,
                changeQuickRedirect, false, 64406,
                new Class[]{Context.class, Intent.class, Map.class, FoundationFacade.DialogClickListener.class}).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onPositiveClick();
        }
    }

    public void setDialogListener(FoundationFacade.DialogListener dialogListener) {}

    public void setActivityDialogListener(Activity currentActivity,
                                          FoundationFacade.DialogListener dialogListener) {}

    public boolean isPrivacyAccepted() {
        return false;
    }

    public boolean isOverseasUser() {
        return false;
    }

    public boolean isOnlineEnvironment() {
        return false;
    }

    public boolean isRefreshEnabled() {
        return false;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    public String getAppChannel() {
        return "";
    }

    public boolean isLoggingEnabled() {
        return false;
    }

    /**
     * The locale-related defaults in this class are fixed values: currency CNY, language tag zh-CN
     * and region CN.
     */
    public String getCurrencyCode() {
        return "CNY";
    }

    public String getChannelId() {
        return "";
    }

    public String getUserId() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public float getFontScale() {
        return 1.0F;
    }

    public String getBrandName() {
        return "ctrip";
    }

    public String getPlatformCode() {
        return "01";
    }

    public String getLanguageTag() {
        return "zh-CN";
    }

    public JSONObject getJsonConfig(String key) {
        return null;
    }

    public boolean isPushEnabled() {
        return true;
    }

    public boolean isNetworkEnabled() {
        return true;
    }

    public boolean isDarkModeEnabled() {
        return false;
    }

    public String getAppFlavor() {
        return "";
    }

    public String getRegionCode() {
        return "CN";
    }

    public String getLocalizedString(String key, String fallback) {
        return "";
    }

    public String getSystemAgent() {
        return "";
    }

    public String getMetricType() {
        return "METRIC";
    }

    public String getUbtSuffix() {
        return "_Ctrip";
    }

    public String getClientId() {
        // Unlike most defaults here, this one reads a live value from the client-id service rather
        // than returning a constant.
        return ctrip.android.service.clientinfo.ClientID.getClientID();
    }

    public String getUserAuth() {
        return "";
    }

    public String getUserSAuth() {
        return "";
    }

    public String getUserVipGrade() {
        return "";
    }

    public String getUdl() {
        return "";
    }

    public String getDuid() {
        return "";
    }

    /**
     * The session id is always the session key unless this method is overridden on its own.
     */
    public String getSessionId() {
        return getSessionKey();
    }

    /**
     * The language follows getLanguageTag, so it is zh-CN unless either method is overridden.
     */
    public String getLanguage() {
        return getLanguageTag();
    }

    /**
     * The cache key prefix is the app flavor, which is empty by default.
     */
    public String getCacheKeyPrefix() {
        return getAppFlavor();
    }

    /**
     * Returns the device's most preferred ABI, the first entry of Build.SUPPORTED_ABIS, or an
     * empty string if the array is null or empty. For example, a device listing arm64-v8a then
     * armeabi-v7a yields arm64-v8a.
     */
    public String getAbiType() {
        String[] abis = android.os.Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "";
    }

    /**
     * The directory name for native libraries is taken to be the ABI name itself.
     */
    public String getNativeLibsDirName() {
        return getAbiType();
    }

    /**
     * This spelling and the next two all return getJsonConfig, which yields null by default.
     */
    public JSONObject getConfigJSON(String key) {
        return getJsonConfig(key);
    }

    public JSONObject getJSONConfig(String key) {
        return getJsonConfig(key);
    }

    public JSONObject getConfigJson(String key) {
        return getJsonConfig(key);
    }

    public boolean isTrustedUrl(String url) {
        return isCtripUrl(url);
    }

    public boolean isHandledInApp(String url) {
        return isCtripUrl(url);
    }

    /**
     * The jump-confirm, third-app-jump and generic dialogs all resolve to showPositiveDialog. By
     * default, they therefore confirm without asking.
     */
    public void showJumpConfirmDialog(Context context, Intent redirectIntent,
                                      Map<String, String> param, FoundationFacade.DialogClickListener listener) {
        showPositiveDialog(context, redirectIntent, param, listener);
    }

    public void showThirdAppJumpDialog(Context context, Intent redirectIntent,
                                       Map<String, String> param, FoundationFacade.DialogClickListener listener) {
        showPositiveDialog(context, redirectIntent, param, listener);
    }

    public void showDialog(Context context, Intent redirectIntent,
                           Map<String, String> param, FoundationFacade.DialogClickListener listener) {
        showPositiveDialog(context, redirectIntent, param, listener);
    }

    public void showImageSaveBlockedTip(FoundationFacade.DialogListener dialogListener) {}

    public boolean shouldInterceptRnRegister() {
        return false;
    }

    public void onRnRegisterIntercepted(Object extra) {}

    public boolean isImageSaveBlocked() {
        return false;
    }

    /**
     * Privacy is restricted whenever it has not been accepted. With the default isPrivacyAccepted
     * of false, this returns true until a subclass says otherwise.
     */
    public boolean isPrivacyRestricted() {
        return !isPrivacyAccepted();
    }

    public boolean isPrivacyRestrictedMode() {
        return isPrivacyRestricted();
    }

    public boolean isPersonalRecommendEnabled() {
        return true;
    }

    /**
     * The On variants defer to the Enabled ones, which default to true. Overriding the Enabled
     * method is enough to change both.
     */
    public boolean isPersonalRecommendOn() {
        return isPersonalRecommendEnabled();
    }

    public boolean isPersonalAdsRecommendEnabled() {
        return true;
    }

    public boolean isPersonalAdsRecommendOn() {
        return isPersonalAdsRecommendEnabled();
    }

    public boolean isLocationDisabled() {
        return false;
    }

    public boolean isSignDisabled() {
        return false;
    }

    public boolean isSkipProcessCheck() {
        return false;
    }

    public boolean isVoiceOverEnabled() {
        return false;
    }

    /**
     * True only when the font scale exceeds 1.0. With the default of 1.0F it is false, while an
     * override returning 1.15F makes it true.
     */
    public boolean isLargeTextMode() {
        return getFontScale() > 1.0F;
    }

    public boolean isDynamicFontEnabled() {
        return false;
    }

    public boolean isAgingMode() {
        return false;
    }

    public boolean isAgingAccessibleMode() {
        return false;
    }

    public boolean isAccessibilityEnabled() {
        return false;
    }
}
