/*
 * Gives the current locale by delegating to the IBULocaleManager singleton, unless a patch
 * redirect supplies the result, and holds plain language and language_region code strings for
 * comparing against it.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LocaleUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IBULocale getCurrentLocale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6888, new Class[0]);
        if (result.isSupported) {
            return (IBULocale) result.result;
        }
        return IBULocaleManager.getInstance().getCurrentLocale();
    }


    /**
     * These constants are bare strings that none of the shown code reads; the last three combine a
     * language code with a region code, joined by an underscore.
     */
    public static final String EN = "en";

    public static final String ZH = "zh";
    public static final String JA = "ja";
    public static final String KO = "ko";
    public static final String FR = "fr";
    public static final String RU = "ru";
    public static final String ES = "es";
    public static final String DE = "de";
    public static final String KO_KR = "ko_KR";
    public static final String JA_JP = "ja_JP";
    public static final String ZH_HK = "zh_HK";
}
