/*
 * Supplies app, user and device details for crash reports, and CtripCrashManager.init passes an
 * instance on to CrashEngine. Subclasses must supply the app id, user name, debug mode and crash
 * directory; the other getters default to empty strings, empty maps, true or null.
 */
package ctrip.android.crash;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.Map;

public abstract class CrashInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String getAppId();

    public boolean isCrashReportEnabled() {
        return true;
    }

    public abstract String getUserName();

    public String getUid() {
        return "";
    }

    public CrashExtraInfo getExtraInfo() {
        return null; //等具体实现去处理
    }

    /**
     * Collections.emptyMap cannot be modified, so an override that wants entries must return its
     * own map.
     */
    public Map<String,Object> getCustomInfo() {
        return Collections.emptyMap();
    }

    public Map<String, Object> getCustomTags() {
        return Collections.emptyMap();
    }

    public String getChannelId() {
        return "";
    }

    public abstract boolean isDebugMode();

    public abstract String getCrashDir();

    public String getRegion() {
        return "";
    }

    public String getVersionName() {
        return "";
    }

    /**
     * This is the only String getter here whose default is null instead of an empty string.
     */
    public String getDeviceId() {
        return null;
    }

    public boolean isSendEnabled() {
        return true;
    }
}
