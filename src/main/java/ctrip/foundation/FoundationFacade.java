/*
 * Stores the host's startup values in one place. initialize hands the context to
 * FoundationContextHolder, copies the identity strings into AppInfoConfig and keeps the
 * FoundationAppConfig that getConfig returns. Until initialize runs, getConfig returns null, so
 * callers such as the focus-aware activity lookup fall back to their defaults.
 */
package ctrip.foundation;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.config.AppInfoConfig;

public class FoundationFacade {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static FoundationAppConfig appConfig;

    public static FoundationBase getFoundationBase() {
        return null;
    }

    public static FoundationAppConfig getConfig() {
        return appConfig;
    }

    /**
     * Values are stored as passed, without validation, and a later call overwrites all of them.
     */
    public static void initialize(Context context, String appId, String packageName, String appVersionName, String appInnerVersionCode, String systemCode, String appTagStr, String sourceId, FoundationAppConfig config) {
        if (PatchProxy.proxy(new Object[]{context, appId, packageName, appVersionName, appInnerVersionCode, systemCode, appTagStr, sourceId, config}, null, changeQuickRedirect, true, 64430, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, FoundationAppConfig.class}).isSupported) {
            return;
        }
        FoundationContextHolder.setContext(context);
        AppInfoConfig.setAppId(appId);
        AppInfoConfig.setPackageName(packageName);
        AppInfoConfig.setAppVersionName(appVersionName);
        AppInfoConfig.setAppInnerVersionCode(appInnerVersionCode);
        AppInfoConfig.setSystemCode(systemCode);
        AppInfoConfig.setAppTagStr(appTagStr);
        AppInfoConfig.setSourceId(sourceId);
        appConfig = config;
    }

    /**
     * Callback pair for the dialog hooks. The default showPositiveDialog only ever calls
     * onPositiveClick.
     */
    public interface DialogClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    public interface DialogListener {
    }
}
