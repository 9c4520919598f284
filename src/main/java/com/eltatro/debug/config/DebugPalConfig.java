/*
 * Reads and writes the debug settings for a debug build: the chosen server environment, an HTTPS
 * flag for the release environment, and the per-bundle CRN debug IP, the per-bundle hot-update
 * flag, and a CRN URL list. Every value lives in SharedPreferences, either the "TestEvn" file
 * directly or through PreferencesUtils with a cached application context. setEnvSwitch also pushes
 * the choice to TPBusObjectHelper and, for fat environments, to CTKVStorage and BaseLibsInit.
 * getDebugUrl turns the stored environment name into a base URL constant. Every public method
 * first offers its arguments to PatchProxy, and when a patch answers it returns that result
 * instead of running its own body.
 */
package com.eltatro.debug.config;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.init.BaseLibsInit;
import com.eltatro.base.util.util.PreferencesUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.storage.CTKVStorage;

import java.util.ArrayList;
import java.util.List;

public class DebugPalConfig {
    public static final String EVN_FAT22 = "Fat22";
    public static final String EVN_FAT20 = "Fat20";
    public static final String EVN_FAT72 = "Fat72";
    public static final String EVN_PROXY = "Proxy";
    public static final String EVN_PROXY_FWS = "ProxyFws";
    public static final String EVN_UAT = "Uat";
    public static final String EVN_RE = "Release";
    public static final String NEW_BASE_URL_FAT22 = "http://ws.fat22.qa.example/";
    public static final String NEW_BASE_URL_FAT20 = "http://ws.fat20.qa.example/";
    public static final String NEW_BASE_URL_FAT72 = "http://ws.fat72.qa.example/";
    public static final String NEW_BASE_URL_PROXY = "http://apiproxy.qa.example/apiproxy/train/open/";
    public static final String NEW_BASE_URL_PROXY_FWS = "http://apiproxy.qa.example/apiproxy/train/open/fws/";
    public static final String NEW_BASE_URL_FORMAL = "http://api.example/";
    public static final String NEW_BASE_URL_UAT = "http://open.train.uat.qa.example/";
    
    public static final String NEW_BASE_URL_DEV_SSL = "https://ws.uat.qa.example/";
    public static final String NEW_BASE_URL_FAT_SSL = "https://ws.fat22.qa.example/";
    public static final String NEW_BASE_URL_FAT20_SSL = "http://ws.fat20.qa.example/";
    public static final String NEW_BASE_URL_FORMAL_SSL = "https://api.example/";

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; while no patch supplies a
     * result, isSupported is false and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled once when the class loads, so PalApplication.getInstance() must already return a
     * ready instance before any member of this class is first touched; every PreferencesUtils call
     * here uses it.
     */
    private static final Context context;

    static {
        // AppMethodBeat.i and AppMethodBeat.o with the same number bracket each method body; every
        // exit path, patched or not, calls o first, so any new early return must do the same.
        AppMethodBeat.i(76359);
        context = PalApplication.getInstance().getApplicationContext();
        AppMethodBeat.o(76359);
    }

    public static String getEnvSwitch() {
        AppMethodBeat.i(76349);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14815,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(76349);
            return patched;
        }

        String evn;
        // The default depends on the build: a release app with nothing stored reads ProxyFws, any
        // other build reads Fat22.
        if (TPEnvConfig.isAppRelease())
            evn = PalApplication.getContext().getSharedPreferences("TestEvn", Context.MODE_PRIVATE).getString("evnSwith", EVN_PROXY_FWS);
        else
            evn = PalApplication.getContext().getSharedPreferences("TestEvn", Context.MODE_PRIVATE).getString("evnSwith", EVN_FAT22);
        AppMethodBeat.o(76349);
        return evn;
    }

    public static void setEnvSwitch(String evn) {
        AppMethodBeat.i(76348);
        if (PatchProxy.proxy(new Object[]{evn}, null, changeQuickRedirect, true, 14814, new Class[]{String.class},
                void.class).isSupported) {
            AppMethodBeat.o(76348);
            return;
        }

        // The lowercased copy is used only for the prefix test and the sub-env store, while the
        // preference keeps evn as given; "Fat22" is saved as "Fat22" but the sub-env becomes
        // "fat22". A null evn throws NullPointerException here, before anything is written.
        String value = evn.toLowerCase();
        PalApplication.getContext()
                .getSharedPreferences("TestEvn", Context.MODE_PRIVATE)
                .edit().putString("evnSwith", evn).apply();
        // Receives the value as given, not the lowercased copy.
        TPBusObjectHelper.setPririRiaEnv(evn);

        // Only fat-prefixed names update the sub-env; other names leave the previous value in
        // place, so switching from Fat20 to Uat still leaves "fat20" in CTKVStorage and
        // BaseLibsInit.ServerSubEnvValue.
        if (value.startsWith("fat")) {
            CTKVStorage.getInstance().setString("SystemParams", "server_sub_env", value);
            BaseLibsInit.ServerSubEnvValue = value;
        }
        AppMethodBeat.o(76348);
    }

    public static boolean getIsReleaseHttps() {
        AppMethodBeat.i(76351);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14817,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(76351);
            return patched;
        }

        // Reads false until setIsReleaseHttps has stored a value; only getDebugUrl's Release
        // branch consults it.
        boolean isReleaseHttps = PreferencesUtils.getBoolean(context, "isReleaseHttps", false);
        AppMethodBeat.o(76351);
        return isReleaseHttps;
    }

    public static void setIsReleaseHttps(boolean isReleaseHttps) {
        AppMethodBeat.i(76350);
        // The boolean argument is boxed as a Byte, 1 or 0, for the patch arguments, while the
        // declared parameter type stays boolean.class.
        if (PatchProxy.proxy(new Object[]{new Byte(isReleaseHttps ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 14816, new Class[]{boolean.class}, void.class).isSupported) {
            AppMethodBeat.o(76350);
            return;
        }

        PreferencesUtils.putBoolean(context, "isReleaseHttps", isReleaseHttps);
        AppMethodBeat.o(76350);
    }

    /**
     * 设置CRN的IP地址
     */
    public static void setCRNIP(String bundleName, String ip) {
        AppMethodBeat.i(76352);
        if (PatchProxy.proxy(new Object[]{bundleName, ip}, null, changeQuickRedirect, true, 14818,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(76352);
            return;
        }

        // The key is built per bundle the same way getCRNIP builds it, so bundle "abc" uses
        // "abc_CRNDebugIP"; the two methods must keep this suffix in step.
        String key = bundleName + "_CRNDebugIP";
        PreferencesUtils.putString(context, key, ip);
        AppMethodBeat.o(76352);
    }

    /**
     * 设置当前bundleName的热更新勾选状态
     */
    public static void setCRNChecked(String bundleName, boolean isCheck) {
        AppMethodBeat.i(76353);
        if (PatchProxy.proxy(new Object[]{bundleName, new Byte(isCheck ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 14819, new Class[]{String.class, boolean.class},
                void.class).isSupported) {
            AppMethodBeat.o(76353);
            return;
        }

        // Uses a separate "_checked" key, so a bundle's checked state and its IP are stored and
        // cleared independently.
        String key = bundleName + "_checked";
        PreferencesUtils.putBoolean(context, key, isCheck);
        AppMethodBeat.o(76353);
    }

    /**
     * 根据bundleName获取新保存的IP
     */
    public static String getCRNIP(String bundleName) {
        AppMethodBeat.i(76354);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundleName}, null, changeQuickRedirect, true,
                14820, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(76354);
            return patched;
        }

        String key = bundleName + "_CRNDebugIP";
        // Falls back to a fixed default address whenever nothing has been saved for this bundle.
        String ip = PreferencesUtils.getString(context, key, "10.32.168.117:5388");
        AppMethodBeat.o(76354);
        return ip;
    }

    /**
     * 根据bundlename获取当前页面的热更新状态
     */
    public static boolean getCRNChecked(String bundleName) {
        AppMethodBeat.i(76355);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundleName}, null, changeQuickRedirect, true,
                14821, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(76355);
            return patched;
        }

        String key = bundleName + "_checked";
        // Reads false for any bundle that setCRNChecked has never written.
        boolean checked = PreferencesUtils.getBoolean(context, key, false);
        AppMethodBeat.o(76355);
        return checked;
    }

    public static List<String> getCRNUrlList() {
        AppMethodBeat.i(76356);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14822,
                new Class[0], List.class);
        if (proxyResult.isSupported) {
            List patched = (List) proxyResult.result;
            AppMethodBeat.o(76356);
            return patched;
        }

        String key = "CRNDebugUrlList";
        // The whole list is stored as one JSON string; the default "[]" parses to an empty
        // ArrayList, so a first call returns an empty list rather than null.
        String urlList = PreferencesUtils.getString(context, key, "[]");
        List<String> data = new Gson().fromJson(urlList, new TypeToken<ArrayList<String>>() {
        }.getType());
        AppMethodBeat.o(76356);
        return data;
    }

    public static void setCRNUrlList(List<String> urls) {
        AppMethodBeat.i(76357);
        if (PatchProxy.proxy(new Object[]{urls}, null, changeQuickRedirect, true, 14823, new Class[]{List.class},
                void.class).isSupported) {
            AppMethodBeat.o(76357);
            return;
        }

        String key = "CRNDebugUrlList";
        // Each call replaces the whole stored list. A null list is serialized by Gson as "null",
        // which getCRNUrlList then parses back to null instead of an empty list.
        PreferencesUtils.putString(context, key, new Gson().toJson(urls));
        AppMethodBeat.o(76357);
    }

    /**
     * Maps the stored environment switch to its base URL; unknown values fall back to the formal HTTPS URL.
     */
    @Deprecated
    public static String getDebugUrl() {
        AppMethodBeat.i(76358);
        // Each test reads the preference again through getEnvSwitch, and every match ignores case,
        // so a stored "fat22" still maps to the Fat22 URL.
        if (getEnvSwitch().equalsIgnoreCase(EVN_RE)) {
            // Release is the only environment where the HTTPS flag matters: with the flag true it
            // returns the formal SSL URL, otherwise the plain formal URL.
            String url = getIsReleaseHttps() ? NEW_BASE_URL_FORMAL_SSL : NEW_BASE_URL_FORMAL;
            AppMethodBeat.o(76358);
            return url;
        }
        if (getEnvSwitch().equalsIgnoreCase(EVN_UAT)) {
            AppMethodBeat.o(76358);
            return NEW_BASE_URL_UAT;
        }
        if (getEnvSwitch().equalsIgnoreCase(EVN_FAT22)) {
            AppMethodBeat.o(76358);
            return NEW_BASE_URL_FAT22;
        }
        if (getEnvSwitch().equalsIgnoreCase(EVN_FAT20)) {
            AppMethodBeat.o(76358);
            return NEW_BASE_URL_FAT20;
        }
        if (getEnvSwitch().equalsIgnoreCase(EVN_FAT72)) {
            AppMethodBeat.o(76358);
            return NEW_BASE_URL_FAT72;
        }
        if (getEnvSwitch().equalsIgnoreCase(EVN_PROXY)) {
            AppMethodBeat.o(76358);
            return NEW_BASE_URL_PROXY;
        }
        if (getEnvSwitch().equalsIgnoreCase(EVN_PROXY_FWS)) {
            AppMethodBeat.o(76358);
            return NEW_BASE_URL_PROXY_FWS;
        }
        AppMethodBeat.o(76358);
        return NEW_BASE_URL_FORMAL_SSL;
    }
}
