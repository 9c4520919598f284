/*
 * Contract the host app implements to give the map module its locale, keys, feature flags, Mapbox
 * settings, localized strings and text styling. CTMapConfig forwards each call to the registered
 * instance and supplies defaults only when none is registered.
 */
package ctrip.android.map;

import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public interface CTMapInfoProvider {
    String getLocaleCode();

    String getCountryCode();

    boolean isGoogle2Baidu();

    boolean isOverseaDefaultGoogle2Baidu();

    ArrayList<String> getGoogleKeys();

    boolean isGoogleMapServiceEnable();

    boolean isMapboxEnable();

    String getMapboxAccessToken();

    String getMapBoxStyleUrl();

    /**
     * Holds the JSON keys that CTMapConfig reads, such as mapbox_access_token and
     * ignoreSetRoadLan. CTMapConfig accepts a null return and falls back to its defaults.
     */
    JSONObject getMapBaseInfoConfig();

    String getMultiLanguageDesByKey(@NonNull String keyName);

    Map<String,String> getMultiLanguageDesMap();

    void setTextAppearance(TextView textView, String color);

    Locale getCustomLocale();

    void setOnMapboxSDKLoadListener(MapboxSDKLoadResultListener onMapboxSDKLoadResultListener);

    String getGoogleMapVersion();

    String getGoogleMapId();

    boolean isDynamicTypeFontSupported();

    String getSharkStringWithAppid(String appid,String key, Object... formatArgs);
}
