/*
 * Stores and reads the "auth" and "tokenv" strings in the private preferences file "user". The
 * file is opened from the application context by one lazily built shared instance. Each operation
 * first offers the call to the ASMUtils handler for its index and returns that handler's result
 * instead when one exists. If the application context was null at construction, the getters return
 * their empty defaults and the setters and removers do nothing. Writes use commit, so they reach
 * storage before the method returns.
 */
package com.eltatro.train.utils;

import android.content.SharedPreferences;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;

public class SharePreUtils {
    /**
     * volatile so the double-checked lock in newInstance publishes a fully built object to other
     * threads.
     */
    private static volatile SharePreUtils utils;
    private SharedPreferences.Editor mEditor;
    private SharedPreferences sharePre = null;

    public SharePreUtils() {
        if (PalApplication.getInstance().getApplicationContext() != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            sharePre = PalApplication.getInstance().getApplicationContext().getSharedPreferences("user", 0);
        }
    }

    public static SharePreUtils newInstance() {
        if (ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 1) != null) {
            return (SharePreUtils) ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 1).accessFunc(1, new Object[0], null);
        }
        if (utils == null) {
            synchronized (SharePreUtils.class) {
                // This second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (utils == null) {
                    utils = new SharePreUtils();
                }
            }
        }
        return utils;
    }

    /**
     * Returns "" when the key is missing, empty, or the preferences are unavailable, never null.
     */
    public String getAuth() {
        if (ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 2) != null) {
            return (String) ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 2).accessFunc(2, new Object[0], this);
        }
        if (sharePre != null) {
            if (!StringUtil.emptyOrNull(sharePre.getString("auth", ""))) {
                return sharePre.getString("auth", "");
            }
            return "";
        }
        return "";
    }

    public void setAuth(String auth) {
        if (ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 3) != null) {
            ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 3).accessFunc(3, new Object[]{auth}, this);
            return;
        }
        if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.putString("auth", auth).commit();
        }
    }

    public void clearAuth() {
        if (ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 4) != null) {
            ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 4).accessFunc(4, new Object[0], this);
            return;
        }
        if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.remove("auth");
            mEditor.commit();
        }
    }

    public void setTokenV(String tokenV) {
        if (ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 5) != null) {
            ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 5).accessFunc(5, new Object[]{tokenV}, this);
            return;
        }
        // Removes the separate "token" key before storing "tokenv".
        clearToken();
        if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.putString("tokenv", tokenV).commit();
        }
    }

    /**
     * Unlike getAuth, this returns null rather than "" when the value is missing, empty or the
     * preferences are unavailable.
     */
    public String getTokenV() {
        String str = null;
        if (ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 6) != null) {
            return (String) ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 6).accessFunc(6, new Object[0], this);
        }
        if (sharePre != null) {
            if (!StringUtil.emptyOrNull(sharePre.getString("tokenv", ""))) {
                str = sharePre.getString("tokenv", "");
            }
            return str;
        }
        return null;
    }

    public void clearTokenV() {
        if (ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 7) != null) {
            ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 7).accessFunc(7, new Object[0], this);
            return;
        }
        if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.remove("tokenv");
            mEditor.commit();
        }
    }

    public void clearToken() {
        if (ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 8) != null) {
            ASMUtils.getInterface("bb50f92b01482f4b6f53b5ea51100434", 8).accessFunc(8, new Object[0], this);
        } else if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.remove("token");
            mEditor.commit();
        }
    }
}
