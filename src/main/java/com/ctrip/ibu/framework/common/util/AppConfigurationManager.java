/*
 * Applies the app's selected locale to Android resources. The one-argument updateConfiguration
 * reads the locale from IBULocaleManager via getCurrentLocale, sets it as the JVM default, then
 * writes it into the Configuration of both the given context's Resources and the application
 * context's Resources. The Locale overload does the same for the given context only.
 */
package com.ctrip.ibu.framework.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

public class AppConfigurationManager {

    public static void updateConfiguration(Context context) {
        // With a Robust patch loaded in changeQuickRedirect, the proxy runs the patched code and
        // this method returns at once; every method here starts this way.
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14262, new Class[]{Context.class}).isSupported) {
            return;
        }
        Locale locale = getCurrentLocale();
        Locale.setDefault(locale);
        updateConfiguration(context.getResources(), locale);
        // An activity's Resources can differ from the application's, so both get the locale; for
        // an application context the same Resources is simply updated twice.
        updateConfiguration(context.getApplicationContext().getResources(), locale);
    }

    public static void updateConfiguration(Context context, Locale locale) {
        if (PatchProxy.proxy(new Object[]{context, locale}, null, changeQuickRedirect, true, 14263, new Class[]{Context.class, Locale.class}).isSupported) {
            return;
        }
        Locale.setDefault(locale);
        updateConfiguration(context.getResources(), locale);
    }

    private static void updateConfiguration(Resources resources, Locale locale) {
        if (PatchProxy.proxy(new Object[]{resources, locale}, null, changeQuickRedirect, true, 14264, new Class[]{Resources.class, Locale.class}).isSupported) {
            return;
        }
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static Locale getCurrentLocale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14265, new Class[0]);
        if (result.isSupported) {
            return (Locale) result.result;
        }
        IBULocale ibuLocale = IBULocaleManager.getInstance().getCurrentLocale();
        return new Locale(ibuLocale.getLauangeCode(), ibuLocale.getCountryCode());
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
