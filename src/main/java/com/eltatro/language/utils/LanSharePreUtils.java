/*
 * Keeps the user's chosen locale string in a private SharedPreferences file under one key, with
 * read, write and remove methods. Each instance opens the file in its constructor. If the
 * application context is null, every method does nothing, or returns an empty string.
 */
package com.eltatro.language.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltatro.language.constant.LanConstant;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StringUtil;

//存储国家语言相关
public class LanSharePreUtils {

    private SharedPreferences sharePre = null;
    private SharedPreferences.Editor mEditor;

    private volatile static SharePreUtils utils;

    public LanSharePreUtils() {
        if (PalApplication.getInstance().getApplicationContext() != null) {
            sharePre = PalApplication.getInstance().getApplicationContext().getSharedPreferences(LanConstant.LAN_CONSTANT_SHARE, Context.MODE_PRIVATE);
        }
    }

    public static SharePreUtils newInstance() {
        if (utils == null) {
            synchronized (SharePreUtils.class) {
                if (utils == null) {
                    utils = new SharePreUtils();
                }
            }
        }
        return utils;
    }

    /**
     * 获取缓存语言
     */
    public String getLocalLanguage() {
        // A missing key reads as DEFAULT_LAN, so an empty string is returned only when sharePre is
        // null or the stored value is empty.
        if (sharePre != null && !StringUtil.emptyOrNull(sharePre.getString("local_language", LanConstant.DEFAULT_LAN))) {
            return sharePre.getString("local_language", LanConstant.DEFAULT_LAN);
        } else {
            return "";
        }
    }

    public void setLocalLanguage(String localLanguage) {
        if (sharePre != null) {
            mEditor = sharePre.edit();
            // commit writes to disk synchronously on the calling thread, so a read straight
            // afterwards sees the new value.
            mEditor.putString("local_language", localLanguage).commit();
        }
    }


    /**
     * 清空本地语言缓存
     */
    public void clearLocalLanguage() {
        if (sharePre != null) {
            mEditor = sharePre.edit();
            mEditor.remove("local_language");
            mEditor.commit();
        }
    }

}
