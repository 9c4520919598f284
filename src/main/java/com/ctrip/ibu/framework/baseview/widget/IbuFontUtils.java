/*
 * Hands out cached Typeface objects in regular, medium and bold weights for two families, the
 * plain set and the TF set. Each WithStyle method builds a cache key from weight, family and
 * style. It then loads a bundled font resource when the current language code is in locales, or a
 * system sans-serif family otherwise. Lookups share typefaceMap and lock on the class. initCRNFont
 * must run for that cache to be cleared on a locale change; it also stores a font switch flag and
 * registers the bundled fonts with React Native. Bundled fonts load through
 * ContextHolder.sContext, which must be set before the first such lookup.
 */
package com.ctrip.ibu.framework.baseview.widget;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.utility.ContextHolder;
import com.facebook.react.views.text.ReactFontManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.storage.CTKVStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IbuFontUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cache keyed by strings such as "regular_font_0". The key records weight, family and style
     * but not whether a bundled or system font was chosen, which is why it is cleared when the
     * locale changes.
     */
    private static final Map<String, Typeface> typefaceMap;

    /**
     * Lowercase language codes that get the bundled fonts. The list is public and mutable, so
     * changes made elsewhere alter the choice on the next uncached lookup.
     */
    public static List<String> locales = new ArrayList<>();

    static {
        locales.add("en");
        locales.add("fr");
        locales.add("de");
        locales.add("es");
        locales.add("it");
        locales.add("ru");
        locales.add("nl");
        locales.add("el");
        locales.add("pt");
        locales.add("da");
        locales.add("uk");
        locales.add("sv");
        locales.add("fi");
        locales.add("tr");
        locales.add("pl");
        locales.add("id");
        locales.add("tl");
        locales.add("ms");

        typefaceMap = new HashMap<>();
    }

    /**
     * Each of the six no-argument getters forwards to its WithStyle variant with Typeface.NORMAL,
     * so it shares that cache entry, for example "regular_font_0".
     */
    public synchronized static Typeface getRegularTypeface() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6219, new Class[0]);
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        return getRegularTypefaceWithStyle(Typeface.NORMAL);
    }

    public synchronized static Typeface getMediumTypeface() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6218, new Class[0]);
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        return getMediumTypefaceWithStyle(Typeface.NORMAL);
    }

    public synchronized static Typeface getBoldTypeface() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6217, new Class[0]);
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        return getBoldTypefaceWithStyle(Typeface.NORMAL);
    }

    public synchronized static Typeface getRegularTFTypeface() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6222, new Class[0]);
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        return getRegularTFTypefaceWithStyle(Typeface.NORMAL);
    }

    public synchronized static Typeface getMediumTFTypeface() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6221, new Class[0]);
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        return getMediumTFTypefaceWithStyle(Typeface.NORMAL);
    }

    public synchronized static Typeface getBoldTFTypeface() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6220, new Class[0]);
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        return getBoldTFTypefaceWithStyle(Typeface.NORMAL);
    }

    public synchronized static Typeface getRegularTypefaceWithStyle(final int style) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{style}, null, changeQuickRedirect, true, 6227,
                new Class[]{int.class});
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        // The style is appended as its int value, so Typeface.ITALIC gives "regular_font_2" and
        // each style is cached separately.
        String key = "regular_font_" + style;
        if (isCurrentLocaleInConfigList()) {
            return getTypeface(R.font.trip_geom_regular, key, style);
        } else {
            return getTypeface("sans-serif", key, style);
        }
    }

    public synchronized static Typeface getMediumTypefaceWithStyle(final int style) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{style}, null, changeQuickRedirect, true, 6225,
                new Class[]{int.class});
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        String key = "medium_font_" + style;
        if (isCurrentLocaleInConfigList()) {
            return getTypeface(R.font.trip_geom_medium, key, style);
        } else {
            return getTypeface("sans-serif-medium", key, style);
        }
    }

    public synchronized static Typeface getBoldTypefaceWithStyle(final int style) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{style}, null, changeQuickRedirect, true, 6223,
                new Class[]{int.class});
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        String key = "bold_font_" + style;
        if (isCurrentLocaleInConfigList()) {
            return getTypeface(R.font.trip_geom_bold, key, style);
        } else if (style == Typeface.BOLD_ITALIC) {
            return getTypeface("sans-serif-medium", key, Typeface.BOLD_ITALIC);
        } else {
            return getTypeface("sans-serif-medium", key, Typeface.BOLD);
        }
    }

    public synchronized static Typeface getRegularTFTypefaceWithStyle(final int style) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{style}, null, changeQuickRedirect, true, 6228,
                new Class[]{int.class});
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        String key = "regular_tf_font_" + style;
        if (isCurrentLocaleInConfigList()) {
            return getTypeface(R.font.trip_geom_tf_regular, key, style);
        } else {
            return getTypeface("sans-serif", key, style);
        }
    }

    public synchronized static Typeface getMediumTFTypefaceWithStyle(final int style) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{style}, null, changeQuickRedirect, true, 6226,
                new Class[]{int.class});
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        String key = "medium_tf_font_" + style;
        if (isCurrentLocaleInConfigList()) {
            return getTypeface(R.font.trip_geom_tf_medium, key, style);
        } else {
            return getTypeface("sans-serif-medium", key, style);
        }
    }

    public synchronized static Typeface getBoldTFTypefaceWithStyle(final int style) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{style}, null, changeQuickRedirect, true, 6224,
                new Class[]{int.class});
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        // Follows the same fallback rules as the plain bold getter, under "bold_tf_font_" keys.
        String key = "bold_tf_font_" + style;
        if (isCurrentLocaleInConfigList()) {
            return getTypeface(R.font.trip_geom_tf_bold, key, style);
        } else if (style == Typeface.BOLD_ITALIC) {
            return getTypeface("sans-serif-medium", key, Typeface.BOLD_ITALIC);
        } else {
            return getTypeface("sans-serif-medium", key, Typeface.BOLD);
        }
    }

    private static final String TRIP_DEFAULT_REGULAR = "regular_font";
    private static final String TRIP_DEFAULT_MEDIUM = "medium_font";
    private static final String TRIP_DEFAULT_BOLD = "bold_font";
    private static final String TRIP_TF_DEFAULT_REGULAR = "regular_tf_font";
    private static final String TRIP_TF_DEFAULT_MEDIUM = "medium_tf_font";
    private static final String TRIP_TF_DEFAULT_BOLD = "bold_tf_font";

    /**
     * 如果当前的语言在配置中，就使用自定义字体，否则使用系统默认字体
     */
    public static boolean isCurrentLocaleInConfigList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6231, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Lowercases the language code and requires an exact string match in locales, so "FR"
        // matches "fr" but a value with any extra characters does not.
        String currentLanguage = IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode().toLowerCase();
        return locales.contains(currentLanguage);
    }

    /**
     * On a cache miss, creates a system typeface from the family name and style. A hit returns the
     * cached instance whatever name or style is passed.
     */
    private static synchronized Typeface getTypeface(String functionName, String key, int style) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{functionName, key, style}, null, changeQuickRedirect,
                true, 6229, new Class[]{String.class, String.class, int.class});
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        Typeface resultTypeface = typefaceMap.get(key);
        if (resultTypeface != null) {
            return resultTypeface;
        }

        Typeface typeface = Typeface.create(functionName, style);
        typefaceMap.put(key, typeface);
        return typeface;
    }

    /**
     * Runs in this order: store the switch flag, register the bundled fonts with React Native,
     * then register the locale listener that empties the cache.
     */
    public static void initCRNFont() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6232, new Class[0]).isSupported) {
            return;
        }
        initSwitchValue();
        setFontTypeface();
        IBULocaleManager.getInstance().registerLocaleChangeListener(locale -> {
            if (PatchProxy.proxy(new Object[]{locale}, null, changeQuickRedirect, true, 6235,
                    new Class[]{IBULocale.class}).isSupported) {
                return;
            }
            // Locks the same class monitor as the synchronized getters, so the clear cannot
            // interleave with a lookup. After a language switch, the next request recreates its
            // entry through the new branch.
            synchronized (IbuFontUtils.class) {
                typefaceMap.clear();
            }
        });
    }

    private static void initSwitchValue() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6233, new Class[0]).isSupported) {
            return;
        }
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("IBUTripGeomSwitch");
        try {
            // Stores false only when the config content parses and its "enable" value is false or
            // missing, because optBoolean defaults to false. A missing config or a parse failure
            // stores true.
            if (configModel != null && configModel.configContent != null) {
                JSONObject json = new JSONObject(configModel.configContent);
                CTKVStorage.getInstance().setBoolean("tripgeom", "use_trip_geom", json.optBoolean("enable"));
            } else {
                CTKVStorage.getInstance().setBoolean("tripgeom", "use_trip_geom", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CTKVStorage.getInstance().setBoolean("tripgeom", "use_trip_geom", true);
        }
    }

    private static void setFontTypeface() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6234, new Class[0]).isSupported) {
            return;
        }
        // Registers each bundled font under a family name that React Native text styles can refer
        // to; these calls do not touch typefaceMap.
        ReactFontManager.getInstance().addCustomFont(ContextHolder.sContext, "TripGeom-Bold", R.font.trip_geom_bold);
        ReactFontManager.getInstance().addCustomFont(ContextHolder.sContext, "TripGeom-Medium", R.font.trip_geom_medium);
        ReactFontManager.getInstance().addCustomFont(ContextHolder.sContext, "TripGeom-Regular", R.font.trip_geom_regular);
        ReactFontManager.getInstance().addCustomFont(ContextHolder.sContext, "TripGeomTF-Bold", R.font.trip_geom_tf_bold);
        ReactFontManager.getInstance().addCustomFont(ContextHolder.sContext, "TripGeomTF-Medium", R.font.trip_geom_tf_medium);
        ReactFontManager.getInstance().addCustomFont(ContextHolder.sContext, "TripGeomTF-Regular", R.font.trip_geom_tf_regular);
    }

    /**
     * On a cache miss, loads the bundled font resource and applies the style to it with
     * Typeface.create. As with the name-based overload, the key alone decides what a cache hit
     * returns.
     */
    private static synchronized Typeface getTypeface(int font, String key, int style) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{font, key, style}, null, changeQuickRedirect, true,
                6230, new Class[]{int.class, String.class, int.class});
        if (result.isSupported) {
            return (Typeface) result.result;
        }

        Typeface resultTypeface = typefaceMap.get(key);
        if (resultTypeface != null) {
            return resultTypeface;
        }

        Typeface typeface = Typeface.create(ResourcesCompat.getFont(ContextHolder.sContext, font), style);
        typefaceMap.put(key, typeface);
        return typeface;
    }
}
