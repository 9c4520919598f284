/*
 * Stand-in for the AppsFlyer attribution SDK (not served here): one resolved deep link, a JSON
 * object of its parameters ("deep_link_value", "af_sub1", ...). toString gives that JSON, and
 * valueOf reads it back.
 */
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject values;

    private DeepLink(JSONObject values) {
        this.values = values;
    }

    public static DeepLink valueOf(JSONObject values) {
        return new DeepLink(values == null ? new JSONObject() : values);
    }

    /** The value under key, or null when there is none. */
    public String getStringValue(String key) {
        return values.isNull(key) ? null : values.optString(key, null);
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    public String getAfSub1() {
        return getStringValue("af_sub1");
    }

    public String getAfSub2() {
        return getStringValue("af_sub2");
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
