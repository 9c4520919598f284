/*
 * Looks up localized strings through Shark under the fixed app id SHARK_APP_ID, either by string
 * resource id or by string key. The numeric overloads format a single number with
 * NumberFormatter.formatNumberSpanned and pass it as the only format argument. getKeyByResID calls
 * Shark.getString without the app id. Every method first lets a PatchProxy redirect supply the
 * result.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.util;

import android.annotation.SuppressLint;

import androidx.annotation.StringRes;

import com.ctrip.ibu.localization.Shark;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 国际化工具
 */
@SuppressLint("VG_IllegalClassUse")
public class MapI18nUtil {

    public static final String SHARK_APP_ID = "37007";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getString(@StringRes int resId, Object... formatArgs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId, formatArgs}, null, changeQuickRedirect,
                true, 1585, new Class[]{int.class, Object[].class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A resource id of 0 returns an empty string without asking Shark; the numeric overloads
        // make no such check.
        if (resId != 0) {
            return Shark.getStringWithAppid(SHARK_APP_ID, resId, formatArgs);
        } else {
            return "";
        }
    }

    /**
     * 格式化数字参数
     */
    public static String getString(@StringRes int resId, long token) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId, token}, null, changeQuickRedirect,
                true, 1586, new Class[]{int.class, long.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A long argument selects this overload, and its formatted form becomes the sole format
        // argument.
        return Shark.getStringWithAppid(SHARK_APP_ID, resId, new Object[]{NumberFormatter.formatNumberSpanned(token)});
    }

    /**
     * 格式化数字参数
     */
    public static String getString(@StringRes int resId, int token) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId, token}, null, changeQuickRedirect,
                true, 1587, new Class[]{int.class, int.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Java prefers these fixed-arity overloads to the varargs one, so getString(id, 5) formats
        // 5 through NumberFormatter rather than passing it raw.
        return Shark.getStringWithAppid(SHARK_APP_ID, resId, new Object[]{NumberFormatter.formatNumberSpanned(token)});
    }

    /**
     * 格式化数字参数
     */
    public static String getString(@StringRes int resId, float token) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId, token}, null, changeQuickRedirect,
                true, 1588, new Class[]{int.class, float.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A float argument resolves here rather than to the double overload, but both go through
        // the same formatting helper.
        return Shark.getStringWithAppid(SHARK_APP_ID, resId, new Object[]{NumberFormatter.formatNumberSpanned(token)});
    }

    /**
     * 格式化数字参数
     */
    public static String getString(@StringRes int resId, double token) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId, token}, null, changeQuickRedirect,
                true, 1589, new Class[]{int.class, double.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return Shark.getStringWithAppid(SHARK_APP_ID, resId, new Object[]{NumberFormatter.formatNumberSpanned(token)});
    }

    public static String getString(String key, Object... formatArgs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, formatArgs}, null, changeQuickRedirect,
                true, 1590, new Class[]{String.class, Object[].class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The key is used as given under SHARK_APP_ID, and formatArgs is forwarded unchanged.
        return Shark.getStringWithAppid(SHARK_APP_ID, key, formatArgs);
    }

    public static String getKeyByResID(@StringRes int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId}, null, changeQuickRedirect,
                true, 1591, new Class[]{int.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns whatever Shark.getString yields for the id. Unlike the other lookups, it passes
        // no app id and makes no zero check.
        return Shark.getString(resId);
    }
}
