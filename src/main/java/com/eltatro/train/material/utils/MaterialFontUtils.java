/*
 * Replaces a static Typeface field with a font loaded from the app's assets. setDefaultFont builds
 * the Typeface and hands it to setTypefaceField, which writes it by reflection onto the named
 * static field of Typeface. Each method first checks ASMUtils for a handler under this class key
 * and its own index; if one is returned, it passes its arguments there and skips its own body.
 */
package com.eltatro.train.material.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.miderel.patchdispatcher.ASMUtils;

import java.lang.reflect.Field;

/**
 * Material Design字体工具类
 */
public class MaterialFontUtils {

    /**
     * 设置字体
     * @param context
     * @param staticTypefaceFieldName
     * @param fontAssetName
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        if (ASMUtils.getInterface("3cc4763436fadb9616c6257fbdebb1e0", 1) != null) {//static 修饰
            ASMUtils.getInterface("3cc4763436fadb9616c6257fbdebb1e0", 1).accessFunc(1, new Object[]{context, staticTypefaceFieldName, fontAssetName}, null);
            return;
        }
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        setTypefaceField(staticTypefaceFieldName, regular);
    }

    protected static void setTypefaceField(String fieldName, Typeface typeface) {
        if (ASMUtils.getInterface("3cc4763436fadb9616c6257fbdebb1e0", 2) != null) {//static 修饰
            ASMUtils.getInterface("3cc4763436fadb9616c6257fbdebb1e0", 2).accessFunc(2, new Object[]{fieldName, typeface}, null);
            return;
        }
        Field f = null;
        try {
            // getDeclaredField looks only at fields that Typeface itself declares. set(null, …)
            // works only for a static field, because no instance is given. Any failure, such as an
            // unknown field name, is printed and ignored, and the field keeps its old value.
            f = Typeface.class.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(null, typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
