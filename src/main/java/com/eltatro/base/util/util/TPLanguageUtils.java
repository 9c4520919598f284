/*
 * Reports the device language and checks it against English, Italian, French, Spanish and German.
 * getSystemLanguage reads the language code of the locale in PalApplication's configuration. The
 * is*Language checks instead compare PubFun.getSystemLanguage() with a code, ignoring case. Any
 * exception during a check, such as a null language from PubFun, is caught and gives false. Each
 * method first lets PatchProxy supply the result, returning it when marked supported, and wraps
 * its body in AppMethodBeat calls.
 */
package com.eltatro.base.util.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Locale;

/**
 * 语言工具类
 */

public class TPLanguageUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    //获取系统语言
    public static String getSystemLanguage() {
        AppMethodBeat.i(70845);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9714, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            String result = (String) patchProxyResult.result;
            AppMethodBeat.o(70845);
            return result;
        }
        // Only the language part of the locale is returned, so French (Canada) yields fr and the
        // country is dropped.
        String language = PalApplication.getContext().getResources().getConfiguration().locale.getLanguage();
        AppMethodBeat.o(70845);
        return language;
    }
    public static boolean isENLanguage() {
        AppMethodBeat.i(70846);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9715, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            boolean booleanValue = ((Boolean) patchProxyResult.result).booleanValue();
            AppMethodBeat.o(70846);
            return booleanValue;
        }
        boolean result = false;
        try {
            // Locale.ENGLISH.getLanguage() is "en", and equalsIgnoreCase also lets "EN" match.
            // With no match, or an exception, result stays false.
            if (PubFun.getSystemLanguage().equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
                result = true;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(70846);
        return result;
    }
    public static boolean isITLanguage() {
        AppMethodBeat.i(70847);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9716, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            boolean booleanValue = ((Boolean) patchProxyResult.result).booleanValue();
            AppMethodBeat.o(70847);
            return booleanValue;
        }
        boolean result = false;
        try {
            // Locale.ITALIAN.getLanguage() is "it"; the comparison ignores case.
            if (PubFun.getSystemLanguage().equalsIgnoreCase(Locale.ITALIAN.getLanguage())) {
                result = true;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(70847);
        return result;
    }

    public static boolean isFRLanguage() {
        AppMethodBeat.i(70848);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9717, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            boolean booleanValue = ((Boolean) patchProxyResult.result).booleanValue();
            AppMethodBeat.o(70848);
            return booleanValue;
        }
        boolean result = false;
        try {
            // Locale.FRENCH.getLanguage() is "fr"; the comparison ignores case.
            if (PubFun.getSystemLanguage().equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
                result = true;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(70848);
        return result;
    }
    public static boolean isESLanguage() {
        AppMethodBeat.i(70849);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9718, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            boolean booleanValue = ((Boolean) patchProxyResult.result).booleanValue();
            AppMethodBeat.o(70849);
            return booleanValue;
        }
        boolean result = false;
        try {
            // A literal code is used here instead of a Locale constant. The case-insensitive
            // compare makes "es" match "ES".
            if (PubFun.getSystemLanguage().equalsIgnoreCase("ES")) {
                result = true;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(70849);
        return result;
    }
    public static boolean isDELanguage() {
        AppMethodBeat.i(70850);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9719, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            boolean booleanValue = ((Boolean) patchProxyResult.result).booleanValue();
            AppMethodBeat.o(70850);
            return booleanValue;
        }
        boolean result = false;
        try {
            // Locale.GERMANY is de_DE, but getLanguage() gives just "de". Any German locale
            // therefore matches, for example de_AT.
            if (PubFun.getSystemLanguage().equalsIgnoreCase(Locale.GERMANY.getLanguage())) {
                result = true;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(70850);
        return result;
    }
}
