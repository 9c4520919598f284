/*
 * Resolves a language and country pair to a supported IBULocale through a chain of fallbacks: the
 * exact pair, then the first supported locale for that language, then en-US. Only when all three
 * yield null does it report an exception and return null, so callers must still handle a null
 * result.
 */
package com.ctrip.ibu.framework.baseview.widget.locale;

import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.localization.site.model.IBULocaleHelper;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class UserLocale {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IBULocale generateLocale(String languageCode, String countryCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{languageCode, countryCode}, null, changeQuickRedirect, true, 8405, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            return (IBULocale) proxy.result;
        }
        IBULocale ibuLocale = IBULocaleHelper.generateIBULocacle(languageCode, countryCode);
        if (ibuLocale == null) {
            // Example: an unsupported pair whose language has supported locales returns the first
            // listed one, whatever country was asked for.
            List<IBULocale> supportLocales = IBULocaleHelper.getSupportLocalesByLanguageCode(languageCode);
            if (supportLocales != null && !supportLocales.isEmpty()) {
                ibuLocale = supportLocales.get(0);
            }
        }
        if (ibuLocale == null) {
            // Last resort uses the fixed en/US pair through the safe generator.
            ibuLocale = IBULocaleHelper.generateIBULocacleSafely("en", "US");
        }
        if (ibuLocale == null) {
            // Reports through IbuExceptionHelper instead of throwing, so the caller receives null.
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBULocaleDao")
                    .addException(new Throwable("select country or language save locale fail, ibulocale is null!"))
                    .get());
            return null;
        }
        return ibuLocale;
    }
}
