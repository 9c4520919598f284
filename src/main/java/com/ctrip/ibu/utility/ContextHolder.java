/*
 * Process-wide mutable settings held in public static fields: the application context, build and
 * flavor flags, test-mode switches, locale and debug strings, plus two value classes describing
 * build and custom launch parameters. Nothing in this class assigns most fields, so they keep Java
 * defaults (false, 0, null) until set from outside; mcdEnvType starts as RELEASE and
 * languageDetect starts disabled. isDebug combines sDebug with the runtime build type in
 * sBuildParams.
 */
package com.ctrip.ibu.utility;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

/**
 * Hold the global context.
 */
public class ContextHolder {
    /**
     * Hook read by PatchProxy.proxy in isDebug; a supported result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * BitmapUtil.notifyMediaStore reads this to get a ContentResolver, so it must be set before
     * that call; the lint warning about a Context in a static field is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context sContext;
    public static Application sApplication;

    public static boolean sDebug;
    public static boolean isAab;
    public static boolean aws;
    public static boolean sIsBeta;
    public static String sVersionName;
    public static int sVersionCode;
    public static String sBuildType;
    public static CustomParams sCustomParams;
    public static BuildParams sBuildParams;
    public static boolean isIBUAutoTest;
    public static boolean isMCDAutoTest;
    public static boolean isHotelAutoTest;
    public static String flutterBuildType;
    public static boolean madeByMCD;
    /**
     * Starts as RELEASE, unlike the other string fields, which start as null.
     */
    public static String mcdEnvType = "RELEASE";

    public static boolean isUnitTest;

    public static boolean closeTripGenieIcon;
    public static boolean isStopDownload;

    public static String defaultLocale;

    //hw自动化测试的配置
    public static String IBUAutoTestConfig;
    public static Locale sSystemLocale;
    public static String debugNetwork;
    public static String loginInfo;
    public static String ibuInnerVersionName;

    public static boolean isDebug() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18173, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // True as soon as sDebug is set; otherwise the runtime build type decides, which needs
        // sBuildParams to be non-null or a NullPointerException is thrown.
        return sDebug || RuntimeBuildTypeUtil.RuntimeBuildType.DEBUG.equals(sBuildParams.runtimeBuildType);
    }

    /**
     * Returns the public field of the same name, so both always give the same value.
     */
    public static boolean isMCDAutoTest() {
        return isMCDAutoTest;
    }

    /**
     * languageDetect holds one shared instance, so setting enable changes it for every reader.
     */
    public static class LanguageDetectParam {
        public boolean enable;
    }

    public static LanguageDetectParam languageDetect = new LanguageDetectParam();

    /**
     * Stores the three build values as given; toString prints all three, with buildId and the
     * build type in quotes.
     */
    public static class BuildParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String buildId;
        public RuntimeBuildTypeUtil.RuntimeBuildType runtimeBuildType;
        public int minSdkVersion;

        public BuildParams(String buildId,
                           RuntimeBuildTypeUtil.RuntimeBuildType runtimeBuildType,
                           int minSdkVersion) {
            this.buildId = buildId;
            this.runtimeBuildType = runtimeBuildType;
            this.minSdkVersion = minSdkVersion;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18174,
                    new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }

            return "BuildParams{" +
                    "buildId='" + buildId + '\'' +
                    ", runtimeBuildType='" + runtimeBuildType + '\'' +
                    ", minSdkVersion=" + minSdkVersion +
                    '}';
        }
    }

    /**
     * Stores the eight strings as given, with no checks; toString quotes only bastionEnv and
     * appEnv and prints a null field as the text null.
     */
    public static class CustomParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String abTest;
        public String bastionEnv;
        public String appEnv;
        public String switchList;
        public String username;
        public String password;
        public String language;
        public String targetUrl;

        public CustomParams(String abTest, String bastionEnv, String appEnv, String switchList, String username, String password, String language, String targetUrl) {
            this.abTest = abTest;
            this.bastionEnv = bastionEnv;
            this.appEnv = appEnv;
            this.switchList = switchList;
            this.username = username;
            this.password = password;
            this.language = language;
            this.targetUrl = targetUrl;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18175,
                    new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }

            return "CustomParams{" +
                    "abTest=" + abTest +
                    ", bastionEnv='" + bastionEnv + '\'' +
                    ", appEnv='" + appEnv + '\'' +
                    ", switchList=" + switchList +
                    ", username=" + username +
                    ", password=" + password +
                    ", language=" + language +
                    ", targetUrl=" + targetUrl +
                    '}';
        }
    }
}
