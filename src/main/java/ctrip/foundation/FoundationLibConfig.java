/*
 * Holds process-wide configuration that is set at startup. init stores the context, seven app
 * identity strings and the info provider, and other code reads the provider back through
 * getBaseInfoProvider. Until init has run, the getter returns null. A later init call replaces all
 * stored values.
 */
package ctrip.foundation;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.config.AppInfoConfig;

public class FoundationLibConfig {
    private static BaseInfoProvider baseInfoProvider;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The seven strings go, in order, to app id, package name, version name, inner version code,
     * system code, tag string and source id.
     */
    public static void init(Context context, String str, String str2, String str3, String str4, String str5, String str6, String str7, BaseInfoProvider baseInfoProvider2) {
        AppMethodBeat.i(103548);
        // When the patch proxy reports the call as handled, none of the values are stored.
        if (PatchProxy.proxy(new Object[]{context, str, str2, str3, str4, str5, str6, str7, baseInfoProvider2}, null, changeQuickRedirect, true, 37714, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, BaseInfoProvider.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(103548);
            return;
        }
        FoundationContextHolder.setContext(context);
        AppInfoConfig.setAppId(str);
        AppInfoConfig.setPackageName(str2);
        AppInfoConfig.setAppVersionName(str3);
        AppInfoConfig.setAppInnerVersionCode(str4);
        AppInfoConfig.setSystemCode(str5);
        AppInfoConfig.setAppTagStr(str6);
        AppInfoConfig.setSourceId(str7);
        baseInfoProvider = baseInfoProvider2;
        AppMethodBeat.o(103548);
    }

    public static BaseInfoProvider getBaseInfoProvider() {
        return baseInfoProvider;
    }

    /**
     * Passed to the provider's showPrivacyDialog overloads, whose default bodies never call it.
     */
    public interface PrivacyDialogCallback {
        void onNegativeClick();

        void onPositiveClick();
    }
}
