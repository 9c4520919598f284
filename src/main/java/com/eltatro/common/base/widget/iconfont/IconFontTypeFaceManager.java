/*
 * Holds one lazily created, process-wide cache that maps a string key, such as an icon font name,
 * to a Typeface. Callers obtain the instance through get, then read or fill the cache with
 * getTypeface and putTypeface. Nothing is loaded here, so a key returns a face only after someone
 * has put it. Every method first checks ASMUtils.getInterface, and when that returns an object,
 * its accessFunc produces the result.
 */
package com.eltatro.common.base.widget.iconfont;

import android.graphics.Typeface;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 这个类是 图标库 typeface manager 的管理者
 * 用于 cacheTypeface , getTypeface , putTypeface (get方法可能为null)
 */
public class IconFontTypeFaceManager {
    private IconFontTypeFaceManager() {
    }

    /**
     * volatile lets the double-checked locking in get publish a fully built instance to other
     * threads.
     */
    public static volatile IconFontTypeFaceManager INSTANCE = null;

    private ArrayMap<String, Typeface> cachedTypeface = new ArrayMap<String, Typeface>();

    public static IconFontTypeFaceManager get() {
        if (ASMUtils.getInterface("0056c67cc74b49804d3b23c69b8cba53", 1) != null) {
            return (IconFontTypeFaceManager) ASMUtils.getInterface("0056c67cc74b49804d3b23c69b8cba53", 1).accessFunc(1, new Object[0], null);
        }
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (INSTANCE == null) {
            synchronized (IconFontTypeFaceManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new IconFontTypeFaceManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 通过key这个协定值（例如iconfont名称），返回 对应的 Typeface(可能是null,需要调用方判断) 对象
     *
     * @param key 这个协定值（例如iconfont名称）
     * @return key对应的typeface（可能是null）
     */
    @Nullable
    public Typeface getTypeface(String key) {
        if (ASMUtils.getInterface("0056c67cc74b49804d3b23c69b8cba53", 2) != null) {
            return (Typeface) ASMUtils.getInterface("0056c67cc74b49804d3b23c69b8cba53", 2).accessFunc(2, new Object[]{key}, this);
        }
        // Returns null both for an unknown key and for a key that was put with a null Typeface.
        if (cachedTypeface.containsKey(key)) {
            return cachedTypeface.get(key);
        } else {
            return null;
        }
    }

    /**
     * 把key：Typeface放入缓存
     *
     * @param key      字体对应的名称
     * @param typeface 对应的typeface（可能是null）
     */
    public void putTypeface(String key, Typeface typeface) {
        if (ASMUtils.getInterface("0056c67cc74b49804d3b23c69b8cba53", 3) != null) {
            ASMUtils.getInterface("0056c67cc74b49804d3b23c69b8cba53", 3).accessFunc(3, new Object[]{key, typeface}, this);
            return;
        }
        // A later put with the same key replaces the earlier Typeface.
        cachedTypeface.put(key, typeface);
    }
}
