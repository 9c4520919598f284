/*
 * Base class for the app-supplied source of device, user, locale and feature-flag values, which
 * FoundationLibConfig stores and hands out. Four getters are abstract. The rest return fixed
 * defaults, mostly empty strings or false, plus preset values such as zh-CN, CN, CNY and METRIC,
 * so a subclass overrides only what it knows.
 */
package ctrip.foundation;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public abstract class BaseInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Along with getUserAuth, getUserId and getUserSAuth, this must be supplied by every subclass.
     */
    public abstract String getClientID();

    public String getDeviceId() {
        return "";
    }

    public String getGroup() {
        return "ctrip";
    }

    public String getLanguage() {
        return "01";
    }

    public boolean getPersonRecommendConfig() {
        return true;
    }

    public String getPushToken() {
        return "";
    }

    public boolean getVoiceOverEnabled() {
        return false;
    }

    public abstract String getUserAuth();

    public String getUDL() {
        return "";
    }

    /**
     * Returns an empty string for any arguments unless a subclass overrides it.
     */
    public String getReplayMockId(String str, String str2) {
        return "";
    }

    public abstract String getUserId();

    public boolean isReplay() {
        return false;
    }

    public abstract String getUserSAuth();

    public String getUnit() {
        return "METRIC";
    }

    public String getRegion() {
        return "CN";
    }

    public String getLocale() {
        return "zh-CN";
    }

    public String getCurrency() {
        return "CNY";
    }

    public boolean getPrivacyRestrictedMode() {
        return false;
    }

    /**
     * Both overloads do nothing by default, so the callback is never invoked unless a subclass
     * shows a dialog.
     */
    public void showPrivacyDialog(FoundationLibConfig.PrivacyDialogCallback privacyDialogCallback) {
    }

    public void showPrivacyDialog(Activity activity, FoundationLibConfig.PrivacyDialogCallback privacyDialogCallback) {
    }

    public String getUserVipGrade() {
        return "";
    }

    public boolean getAgingAccessibleMode() {
        return false;
    }

    public String getFcmPushToken() {
        return "";
    }

    public String getAbiType() {
        return "";
    }

    /**
     * Returns null rather than an empty object by default, so callers must handle null.
     */
    public JSONObject getMobileConfigModelByCategory(String str) {
        return null;
    }

    public String getDUID() {
        return "";
    }

    public String getUserAgentTag() {
        return "_Ctrip";
    }

    public boolean replayCollecting() {
        return false;
    }

    public boolean isMCDPackage() {
        return false;
    }
}
