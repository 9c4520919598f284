/*
 * Reports the device's language, either as the language code of the app context's configuration
 * locale or as yes/no checks for English, Italian, French, Spanish and German. Every method first
 * asks ASMUtils.getInterface for an object under the same class key and its own index, 1 to 6.
 * When one is present, that object's accessFunc result is returned and the local logic is skipped.
 * The yes/no checks read the language from PubFun.getSystemLanguage rather than from
 * getSystemLanguage here, and they turn any exception into false.
 */
package com.eltatro.train.utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;

import java.util.Locale;

public class TPLanguageUtils {


    /**
     * 获取系统语言
     */
    public static String getSystemLanguage() {
        // If an object is registered for index 1, its accessFunc(1) result is cast to String and
        // replaces the locale lookup below; a non-String result would fail with
        // ClassCastException.
        if (ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",1)!=null){
            return (String) ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",1).accessFunc(1,new Object[]{},null);
        }
        // Configuration.locale is the primary locale, and getLanguage returns its lowercase ISO
        // language code, so an English device yields "en".
        Locale locale = PalApplication.getContext().getResources().getConfiguration().locale;
        return locale.getLanguage();
    }


    public static boolean isENLanguage() {
        if (ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",2)!=null){
            return (boolean) ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",2).accessFunc(2,new Object[]{},null);
        }
        try {
            // If this returns null, equalsIgnoreCase throws NullPointerException, which the empty
            // catch absorbs, so the method answers false instead of failing.
            String systemLanguage = PubFun.getSystemLanguage();
            if (systemLanguage.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isITLanguage() {
        if (ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",3)!=null){
            return (boolean) ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",3).accessFunc(3,new Object[]{},null);
        }
        try {
            String systemLanguage = PubFun.getSystemLanguage();
            if (systemLanguage.equalsIgnoreCase(Locale.ITALIAN.getLanguage())) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isFRLanguage() {
        if (ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",4)!=null){
            return (boolean) ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",4).accessFunc(4,new Object[]{},null);
        }
        try {
            String systemLanguage = PubFun.getSystemLanguage();
            if (systemLanguage.equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isESLanguage() {
        if (ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",5)!=null){
            return (boolean) ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",5).accessFunc(5,new Object[]{},null);
        }
        try {
            String systemLanguage = PubFun.getSystemLanguage();
            // This compares against the literal "ES" rather than a Locale constant; the
            // case-insensitive match still accepts the lowercase "es" that locales report.
            if (systemLanguage.equalsIgnoreCase("ES")) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }


    public static boolean isDELanguage() {
        if (ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",6)!=null){
            return (boolean) ASMUtils.getInterface("865cb8d66e8312d1c5530d8435271ee1",6).accessFunc(6,new Object[]{},null);
        }
        try {
            String systemLanguage = PubFun.getSystemLanguage();
            // Locale.GERMANY.getLanguage() yields "de", the same language code that Locale.GERMAN
            // gives.
            if (systemLanguage.equalsIgnoreCase(Locale.GERMANY.getLanguage())) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }


}
