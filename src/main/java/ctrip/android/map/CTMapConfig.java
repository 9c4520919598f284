/*
 * Static facade over one CTMapInfoProvider registered through init. Each method first lets the
 * Robust patch proxy answer, then forwards to the provider. Without a provider it returns a fixed
 * fallback: null for strings and collections, and false or true depending on the flag. The Mapbox
 * token and style are layered: they look in the JSON from getMapBaseInfoConfig first, then ask the
 * provider, and end as an empty string, never null. Call init before the getters, because until
 * then every value is a fallback and setOnMapboxSDKLoadListener reports failure at once.
 */
package ctrip.android.map;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class CTMapConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every static method. It is replaced wholesale by each init call, with no
     * synchronization around reads or writes.
     */
    private static CTMapInfoProvider mInfoProvider;


    /**
     * A later call replaces the earlier provider, and passing null brings back all the fallbacks.
     */
    public static void init(CTMapInfoProvider infoProvider) {
        mInfoProvider = infoProvider;
    }

    public static String getLocaleCode() {
        // When the patch proxy reports the call as handled, its value is returned and the
        // forwarding is skipped. Every method in this class opens with the same step.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43913, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.getLocaleCode();
        }
        return null;
    }

    public static String getCountryCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43918, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.getCountryCode();
        }
        return null;
    }

    public static Map<String, String> getMultiLanguageDesMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43919, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.getMultiLanguageDesMap();
        }
        return null;
    }

    public static String getRegion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43914, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Takes the part after the underscore, after mapping the placeholders. For example, en_XX
        // becomes en_US and gives US, and zh_HK gives HK. A code with no underscore, or no code at
        // all, falls through to the JVM default locale's country.
        String localeCode = getLocaleCode();
        if (localeCode != null) {
            //en_XX 增加国家加地区信息
            if (localeCode.equalsIgnoreCase("en_XX")) {
                localeCode = "en_US";
            }
            //ar 增加国家代码地区信息
            if (localeCode.equalsIgnoreCase("ar_XX")) {
                localeCode = "ar_SA";
            }
            // A code such as "zh_" splits into one element, so index 1 throws. The exception is
            // swallowed and the default locale's country is returned.
            try {
                if (localeCode.contains("_")) {
                    return localeCode.split("_")[1];
                }
            } catch (Exception e) {
            }
        }
        return Locale.getDefault().getCountry();
    }

    public static boolean isOverseaDefaultGoogle2Baidu() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43916, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.isOverseaDefaultGoogle2Baidu();
        }
        return false;
    }

    public static ArrayList<String> getGoogleKeys() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43915, new Class[0]);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.getGoogleKeys();
        }
        return null;
    }

    public static boolean isGoogle2Baidu() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43917, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.isGoogle2Baidu();
        }
        return false;
    }

    public static String getDefaultMapboxAccessToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43927, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lookup order is the mapbox_access_token key, then the provider, then an empty string.
        // optString gives "" for a missing key, and TextUtils.isEmpty treats both "" and null as
        // empty.
        JSONObject mapInitConfig = getMapBaseInfoConfig();
        String accessToken = mapInitConfig != null ? mapInitConfig.optString("mapbox_access_token") : null;
        if (TextUtils.isEmpty(accessToken)) {
            if (mInfoProvider != null) {
                accessToken = mInfoProvider.getMapboxAccessToken();
            } else
                accessToken = "";
        }
        // The provider may return null, so this last check ensures callers always get a string.
        if (accessToken == null) {
            return "";
        }
        return accessToken;
    }

    public static String getDefaultMapBoxStyleUri() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43928, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the same order as the token: the mapbox_styleuri key, then the provider's
        // getMapBoxStyleUrl, then an empty string, with null from the provider also mapped to "".
        JSONObject mapInitConfig = getMapBaseInfoConfig();
        String styleUri = mapInitConfig != null ? mapInitConfig.optString("mapbox_styleuri") : null;
        if (TextUtils.isEmpty(styleUri)) {
            if (mInfoProvider != null)
                styleUri = mInfoProvider.getMapBoxStyleUrl();
            else
                styleUri = "";
        }
        if (styleUri == null) {
            return "";
        }
        return styleUri;
    }

    public static String getMultiLanguageDesByKey(@NonNull String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 43920,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.getMultiLanguageDesByKey(key);
        }
        return null;
    }

    public static boolean isMapboxEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43922, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.isMapboxEnable();
        }
        return false;
    }

    public static JSONObject getMapBaseInfoConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43923, new Class[0]);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.getMapBaseInfoConfig();
        }
        return null;
    }

    public static String getMapBoxApiBaseUri() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43924, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        JSONObject mapInitConfig = getMapBaseInfoConfig();
        // A missing or empty mapbox_baseuri falls back to the public Mapbox API host, and the
        // provider is not consulted here.
        String baseUri = mapInitConfig != null ? mapInitConfig.optString("mapbox_baseuri") : null;
        if (TextUtils.isEmpty(baseUri)) {
            baseUri = "https://api.mapbox.com";
        }
        return baseUri;
    }

    public static boolean isGoogleMapServiceEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43921, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.isGoogleMapServiceEnable();
        }
        // Unlike the other feature flags, Google map service counts as enabled when no provider is
        // registered.
        return true;
    }

    public static boolean ignoreSetRoadLan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43925, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JSONObject mapInitConfig = getMapBaseInfoConfig();
        if (mapInitConfig != null) {
            // optBoolean returns true when the key is absent or not convertible, and a missing
            // config also gives true. Only an explicit false turns the ignoring off.
            return mapInitConfig.optBoolean("ignoreSetRoadLan", true);
        }
        return true;
    }

    public static boolean ignoreSetTextField() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43926, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JSONObject mapInitConfig = getMapBaseInfoConfig();
        if (mapInitConfig != null) {
            // Follows the same rule as ignoreSetRoadLan: true unless the config holds
            // ignoreSetTextField as false.
            return mapInitConfig.optBoolean("ignoreSetTextField", true);
        }
        return true;
    }

    public static void setTextAppearance(TextView textView, String color) {
        if (PatchProxy.proxy(new Object[]{textView, color}, null, changeQuickRedirect, true, 43929,
                new Class[]{TextView.class, String.class}).isSupported) {
            return;
        }
        // Without a provider the text view is left untouched.
        if (mInfoProvider != null) {
            mInfoProvider.setTextAppearance(textView, color);
        }
    }

    public static Locale getCustomLocale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43930, new Class[0]);
        if (result.isSupported) {
            return (Locale) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.getCustomLocale();
        }
        return null;
    }

    public static String getGoogleMapVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43932, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.getGoogleMapVersion();
        }
        return null;
    }

    public static String getGoogleMapId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43933, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.getGoogleMapId();
        }
        return null;
    }

    public static boolean googleMapDisableDefaultUI() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43935, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JSONObject mapInitConfig = getMapBaseInfoConfig();
        if (mapInitConfig != null) {
            // The default UI stays disabled unless the config sets googleMapDisableDefaultUI to
            // false.
            return mapInitConfig.optBoolean("googleMapDisableDefaultUI", true);
        }
        return true;
    }

    public static boolean isForceNullRegionIfZH() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43934, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JSONObject mapInitConfig = getMapBaseInfoConfig();
        if (mapInitConfig != null) {
            // The default here is the opposite: only an explicit true in the config turns this on.
            return mapInitConfig.optBoolean("isForceNullRegionIfZH", false);
        }
        return false;
    }

    public static void setOnMapboxSDKLoadListener(MapboxSDKLoadResultListener onMapboxSDKLoadResultListener) {
        if (PatchProxy.proxy(new Object[]{onMapboxSDKLoadResultListener}, null, changeQuickRedirect, true, 43931,
                new Class[]{MapboxSDKLoadResultListener.class}).isSupported) {
            return;
        }
        if (mInfoProvider != null) {
            mInfoProvider.setOnMapboxSDKLoadListener(onMapboxSDKLoadResultListener);
        } else {
            // With no provider the listener hears of failure at once, on the calling thread, so
            // the listener must not be null. With a provider, when the callback arrives is up to
            // the provider.
            onMapboxSDKLoadResultListener.onMapboxSDKLoadResult(false, "mInfoProvider is null");
        }
    }

    public static boolean isDynamicTypeFontSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43937, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.isDynamicTypeFontSupported();
        }
        // Dynamic type fonts count as supported when no provider is registered.
        return true;
    }

    public static String getSharkStringWithAppid(String appid,String key, Object... formatArgs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appid,key, formatArgs}, null, changeQuickRedirect, true, 43936,
                new Class[]{String.class, String.class, Object[].class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (mInfoProvider != null) {
            return mInfoProvider.getSharkStringWithAppid(appid,key, formatArgs);
        }
        // Without a provider this returns an empty string, not the null that
        // getMultiLanguageDesByKey returns.
        return "";
    }
}
