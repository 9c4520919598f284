/*
 * Persists login and trip values in the private SharedPreferences file "user", opened once from
 * the application context when an instance is built. newInstance lazily creates one shared
 * instance with double-checked locking, though the public constructor lets other instances read
 * the same file. Each accessor first checks that the preferences object exists: setters and
 * clearers otherwise do nothing, and getters return a per-key default, an empty string for auth, a
 * fixed built-in string for tokenv, null for the trip token and uid, and false for the
 * temporary-user flag. The auth and tokenv methods write with commit, which blocks until stored,
 * while the trip methods use apply.
 */
package com.eltatro.base.util.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Description:SharedPerferences 数据缓存类
 */

public class SharePreUtils {
    /**
     * Redirect consulted by each PatchProxy.proxy check below; the constructor has none.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in the constructor and left null if the application context was null then, which
     * turns every write into a no-op for the life of the instance.
     */
    private SharedPreferences sharePre = null;

    /**
     * Each commit-based setter and clearer replaces this with a fresh edit() before use, so
     * nothing staged in one call carries into the next; the apply-based trip methods never touch
     * it.
     */
    private SharedPreferences.Editor mEditor = null;

    /**
     * volatile so a thread that sees a non-null value in newInstance's unlocked check also sees a
     * fully constructed instance.
     */
    private static volatile SharePreUtils utils = null;

    /**
     * Needs PalApplication's instance to exist, since its context is read here.
     */
    public SharePreUtils() {
        AppMethodBeat.i(70781);
        if (PalApplication.getInstance().getApplicationContext() != null) {
            sharePre = PalApplication.getInstance().getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        }
        AppMethodBeat.o(70781);
    }

    public static SharePreUtils newInstance() {
        AppMethodBeat.i(70782);
        // A patch can supply the returned instance itself, bypassing the singleton below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9651, new Class[0], SharePreUtils.class);
        if (proxyResult.isSupported) {
            SharePreUtils sharePreUtils = (SharePreUtils) proxyResult.result;
            AppMethodBeat.o(70782);
            return sharePreUtils;
        }

        // The outer check avoids locking once the instance exists; the inner one, under the class
        // lock, stops two threads that both saw null from each building an instance.
        if (utils == null) {
            synchronized (SharePreUtils.class) {
                if (utils == null) {
                    utils = new SharePreUtils();
                }
            }
        }
        SharePreUtils sharePreUtils2 = utils;
        AppMethodBeat.o(70782);
        return sharePreUtils2;
    }

    /**
     * 存储auth
     *
     * @param auth
     */
    public void setAuth(String auth) {
        AppMethodBeat.i(70784);
        if (PatchProxy.proxy(new Object[]{auth}, this, changeQuickRedirect, false, 9653, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70784);
            return;
        }

        // commit writes on the calling thread and its success flag is not used; per
        // SharedPreferences.Editor, a null auth removes the key.
        if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.putString("auth", auth).commit();
        }
        AppMethodBeat.o(70784);
    }

    /**
     * Description: 获取auth
     *
     * @return
     */
    public String getAuth() {
        AppMethodBeat.i(70783);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9652, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70783);
            return str;
        }

        // An unavailable store and a stored empty value both yield "", so callers cannot tell a
        // missing auth from an empty one.
        if (sharePre == null || StringUtil.emptyOrNull(sharePre.getString("auth", ""))) {
            AppMethodBeat.o(70783);
            return "";
        }
        String string = sharePre.getString("auth", "");
        AppMethodBeat.o(70783);
        return string;
    }

    public void clearAuth() {
        AppMethodBeat.i(70785);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9654, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(70785);
            return;
        }

        if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.remove("auth");
            mEditor.commit();
        }
        AppMethodBeat.o(70785);
    }

    //.存储userToken验证
    public void setTokenV(String tokenV) {
        AppMethodBeat.i(70786);
        if (PatchProxy.proxy(new Object[]{tokenV}, this, changeQuickRedirect, false, 9655, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70786);
            return;
        }

        // clearToken runs first and removes the separate "token" key; "tokenv" is then overwritten
        // by the put below.
        clearToken();
        if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.putString("tokenv", tokenV).commit();
        }
        AppMethodBeat.o(70786);
    }

    /**
     * Afterwards getTokenV returns the built-in default, since the key is absent.
     */
    public void clearTokenV() {
        AppMethodBeat.i(70788);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9657, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(70788);
            return;
        }

        if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.remove("tokenv");
            mEditor.commit();
        }
        AppMethodBeat.o(70788);
    }

    /**
     * Description: 获取verify
     *
     * @return
     */
    public String getTokenV() {
        AppMethodBeat.i(70787);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9656, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70787);
            return str;
        }

        // The same fixed default is returned when the key is absent and when the store is
        // unavailable, so a different default means editing both literals.
        if (sharePre != null) {
            String string = sharePre.getString("tokenv", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7fGYxd+FlZwuq82fmFB1Jf9gfCChaLXFj1Q+JDCkxnwrIXFSEmm9NRlWkpBhpBODyAez8ns8GFTLtYaamBZSVItMOZo3J31sqYrHvVslpg0+KOQlpSUKDRljEsEak2oZkWrkeKWGA7Ec7wZZ0RqsTMXjmQ+g65mtulqIpWy1gEwIDAQAB");
            AppMethodBeat.o(70787);
            return string;
        }

        AppMethodBeat.o(70787);
        return "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7fGYxd+FlZwuq82fmFB1Jf9gfCChaLXFj1Q+JDCkxnwrIXFSEmm9NRlWkpBhpBODyAez8ns8GFTLtYaamBZSVItMOZo3J31sqYrHvVslpg0+KOQlpSUKDRljEsEak2oZkWrkeKWGA7Ec7wZZ0RqsTMXjmQ+g65mtulqIpWy1gEwIDAQAB";
    }

    public void clearToken() {
        AppMethodBeat.i(70789);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9658, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(70789);
            return;
        }
        // Only "token" is removed; "tokenv", "auth" and the trip keys stay.
        if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.remove("token");
            mEditor.commit();
        }
        AppMethodBeat.o(70789);
    }


    public String getTripToken() {
        AppMethodBeat.i(70791);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9660, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70791);
            return str;
        }

        // Null both when the store is unavailable and when "triptoken" was never saved, unlike
        // getAuth, which returns "".
        String str2 = null;
        if (sharePre != null) {
            str2 = sharePre.getString("triptoken", str2);
        }
        AppMethodBeat.o(70791);
        return str2;
    }

    public String getTripUid() {
        AppMethodBeat.i(70794);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9663, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(70794);
            return str;
        }

        // Same null default as getTripToken, for "tripuid".
        String string = null;
        if (sharePre != null) {
            string = sharePre.getString("tripuid", string);
        }
        AppMethodBeat.o(70794);
        return string;
    }

    public void setTripToken(String trip_token) {
        AppMethodBeat.i(70790);
        if (PatchProxy.proxy(new Object[]{trip_token}, this, changeQuickRedirect, false, 9659, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70790);
            return;
        }

        if (sharePre != null) {
            // apply updates the in-memory values at once and writes to disk later, so a following
            // getTripToken already sees the new token.
            sharePre.edit().putString("triptoken", trip_token).apply();
        }
        AppMethodBeat.o(70790);
    }


    public void setTripUid(String uid) {
        AppMethodBeat.i(70793);
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 9662, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70793);
            return;
        }

        if (sharePre != null) {
            // Saved independently of the trip token, so either can be set without the other.
            sharePre.edit().putString("tripuid", uid).apply();
        }
        AppMethodBeat.o(70793);
    }

    public void clearTripToken() {
        AppMethodBeat.i(70792);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9661, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(70792);
            return;
        }
        if (sharePre != null) {
            // Removes only "triptoken"; "tripuid" and "triptemp" need their own clear calls.
            sharePre.edit().remove("triptoken").apply();
        }
        AppMethodBeat.o(70792);
    }

    public void clearTripUid() {
        AppMethodBeat.i(70795);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9664, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(70795);
            return;
        }
        if (sharePre != null) {
            sharePre.edit().remove("tripuid").apply();
        }
        AppMethodBeat.o(70795);
    }

    public void setIsTripTempUser(boolean isTrip) {
        AppMethodBeat.i(70796);
        // The boolean is passed to the patch check as a Byte of 1 or 0, while the Class array
        // names Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(isTrip ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9665, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70796);
            return;
        }

        if (sharePre != null) {
            sharePre.edit().putBoolean("triptemp", isTrip).apply();
        }
        AppMethodBeat.o(70796);
    }

    public boolean getIsTripTempUser() {
        AppMethodBeat.i(70797);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9666, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(70797);
            return booleanValue;
        }

        boolean z = false;
        if (sharePre != null) {
            // An unset flag and an unavailable store both read as false.
            z = sharePre.getBoolean("triptemp", false);
        }
        AppMethodBeat.o(70797);
        return z;
    }

    public void clearIsTripTempUser() {
        AppMethodBeat.i(70798);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9667, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(70798);
            return;
        }
        if (sharePre != null) {
            // After removal getIsTripTempUser reports false, the same as never set.
            sharePre.edit().remove("triptemp").apply();
        }
        AppMethodBeat.o(70798);
    }
}
