/*
 * Resolves text size, color and typeface for a style key. It prefers the key's entry in
 * customFontMap, then a per-locale override inside that entry, and falls back to the caller's
 * default otherwise. Size lookups that find no custom entry go through getTextSize, which can
 * remap the stored size via baseFontMap before halving it. Both maps are reached only through
 * getBaseFontInstance and getCustomFontInstance, which return them only while isUseAppConfig is
 * true. Locale keys are the current locale lower-cased with Locale.US, so config entries must use
 * lower-case keys. The lookup methods first ask PatchProxy.proxy and return its result when
 * isSupported is set.
 */
package com.ctrip.ibu.flight.tools.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.DimenRes;

import com.ctrip.ibu.flight.widget.baseview.customerview.model.FlightCustomerFont;
import com.ctrip.ibu.flight.widget.baseview.customerview.model.FlightFontLocaleStyle;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FlightFontSizeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gates both maps: while false, the two getters below return null even if the maps hold data.
     */
    private static boolean isUseAppConfig = false; // 是否使用appcfg 获取字体指定数据
    /**
     * Keyed by a stored size written as an integer string; a missing key or a value of 0 means the
     * size is not remapped. Declared volatile so other threads see a newly assigned map without
     * locking.
     */
    private static volatile Map<String, Integer> baseFontMap;
    /**
     * Keyed by style key; each entry has its own textSize, textColor and textFont plus a localeMap
     * of overrides keyed by lower-case locale.
     */
    private static volatile Map<String, FlightCustomerFont> customFontMap;

    private FlightFontSizeUtil() {
    }

    private static Map<String, Integer> getBaseFontInstance() {
        if (!isUseAppConfig) {
            return null;
        }
        return baseFontMap;
    }

    private static Map<String, FlightCustomerFont> getCustomFontInstance() {
        if (!isUseAppConfig) {
            return null;
        }
        return customFontMap;
    }

    /**
     * Halves the stored size, first remapping it through baseFontMap when a non-zero entry exists.
     * The lookup key truncates storeSize, so 28.7f looks up "28". A mapped Integer is halved with
     * integer division (15 gives 7), while the fallback uses float division (15f gives 7.5f).
     */
    private static float getTextSize(float storeSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(storeSize)}, null, changeQuickRedirect, true, 4721, new Class[]{Float.TYPE});
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        Integer size = getBaseFontInstance() != null ? getBaseFontInstance().get(String.valueOf((int) storeSize)) : null;
        return size != null && size != 0 ? size / 2 : storeSize / 2;
    }

    /**
     * Returns the dimension in pixels using the app-wide context from FoundationContextHolder, so
     * no caller Context is needed but that holder must already be set.
     */
    public static float getDimension(@DimenRes int res) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(res)}, null, changeQuickRedirect, true, 4726, new Class[]{int.class});
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        Context context = FoundationContextHolder.getContext();
        return context.getResources().getDimension(res);
    }

    /**
     * Checks three levels in order: the locale entry's textSize, then the entry's own textSize,
     * then getTextSize(oldSize). A size of zero or below at either config level counts as unset
     * and moves on to the next level.
     */
    public static float getConfigTextSize(String key, float oldSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Float(oldSize)}, null, changeQuickRedirect, true, 4722, new Class[]{String.class, Float.TYPE});
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        if (!TextUtils.isEmpty(key) && getCustomFontInstance() != null) {
            FlightCustomerFont flightCustomerFont = getCustomFontInstance().get(key);
            if (flightCustomerFont != null) {
                String currentLocale = FlightLanguageUtil.getCurrentLocale().toLowerCase(Locale.US);
                HashMap<String, FlightFontLocaleStyle> localeMap = flightCustomerFont.localeMap;
                if (localeMap != null && localeMap.get(currentLocale) != null) {
                    int textSize = flightCustomerFont.localeMap.get(currentLocale).textSize;
                    if (textSize > 0) {
                        // Integer division here, so a configured 27 returns 13.
                        return textSize / 2;
                    }
                }
                if (flightCustomerFont.textSize > 0) {
                    return flightCustomerFont.textSize / 2;
                }
            }
        }
        return getTextSize(oldSize);
    }

    /**
     * Prefers the locale entry's textColor when that entry exists, else the entry's own textColor.
     * A "#" is prepended, so config must hold bare hex digits. Any parse failure, including a null
     * color that becomes "#null", is caught and turned into the -1 sentinel, which returns
     * defColor.
     */
    public static int getConfigTextColor(String key, int defColor) {
        int color;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Integer(defColor)}, null, changeQuickRedirect, true, 4723, new Class[]{String.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (!TextUtils.isEmpty(key) && getCustomFontInstance() != null) {
            FlightCustomerFont flightCustomerFont = getCustomFontInstance().get(key);
            if (flightCustomerFont != null) {
                try {
                    String currentLocale = FlightLanguageUtil.getCurrentLocale().toLowerCase(Locale.US);
                    HashMap<String, FlightFontLocaleStyle> localeMap = flightCustomerFont.localeMap;
                    if (localeMap == null || localeMap.get(currentLocale) == null) {
                        color = Color.parseColor("#" + flightCustomerFont.textColor);
                    } else {
                        color = Color.parseColor("#" + flightCustomerFont.localeMap.get(currentLocale).textColor);
                    }
                } catch (Exception err) {
                    color = -1;
                }
            } else {
                color = -1;
            }
        } else {
            color = -1;
        }
        // -1 doubles as "not found", so a configured opaque white, which parses to the int -1,
        // also returns defColor.
        return color == -1 ? defColor : color;
    }

    /**
     * A null default is replaced by the normal system typeface, so the result is never null. The
     * entry's own textFont must be non-empty before its locale override is even checked.
     */
    public static Typeface getConfigTextStyle(String key, Typeface defaultTypeface) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultTypeface}, null, changeQuickRedirect, true, 4724, new Class[]{String.class, Typeface.class});
        if (proxyResult.isSupported) {
            return (Typeface) proxyResult.result;
        }
        if (defaultTypeface == null) {
            defaultTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }
        if (!TextUtils.isEmpty(key) && getCustomFontInstance() != null) {
            FlightCustomerFont flightCustomerFont = getCustomFontInstance().get(key);
            if (flightCustomerFont != null && !ListUtil.isNullOrEmpty(flightCustomerFont.textFont)) {
                String currentLocale = FlightLanguageUtil.getCurrentLocale().toLowerCase(Locale.US);
                HashMap<String, FlightFontLocaleStyle> localeMap = flightCustomerFont.localeMap;
                if (localeMap != null) {
                    FlightFontLocaleStyle flightFontLocaleStyle = localeMap.get(currentLocale);
                    if (flightFontLocaleStyle != null && !ListUtil.isNullOrEmpty(flightFontLocaleStyle.textFont)) {
                        // Once the locale entry has a font list, its result is final: an
                        // unrecognised list returns the default without trying the entry's own
                        // textFont.
                        Typeface typeface = getTypeface(flightFontLocaleStyle.textFont);
                        return typeface != null ? typeface : defaultTypeface;
                    }
                }
                Typeface typeface2 = getTypeface(flightCustomerFont.textFont);
                if (typeface2 == null) {
                    return defaultTypeface;
                }
                return typeface2;
            }
        }
        return defaultTypeface;
    }

    /**
     * Maps a font-name list to a system typeface by exact element match. "Bold" is checked first,
     * so a list holding both names gives bold. Returns null when neither name is present, and
     * callers treat that as "use the default".
     */
    private static Typeface getTypeface(List<String> textFont) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textFont}, null, changeQuickRedirect, true, 4725, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (Typeface) proxyResult.result;
        }
        if (textFont.contains("Bold")) {
            return Typeface.defaultFromStyle(Typeface.BOLD);
        }
        if (textFont.contains("Oblique")) {
            return Typeface.defaultFromStyle(Typeface.ITALIC);
        }
        return null;
    }
}
