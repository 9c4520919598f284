package com.ctrip.ibu.localization.shark;

/** Names of the attributes of a text lookup (Shark.getString(key, attributes)). */
public final class SharkAttributesKey {
    public static final String AppID = "AppID";
    public static final String Locale = "Locale";
    public static final String LanguageCode = "LanguageCode";
    public static final String Arguments = "Arguments";
    public static final String TraceSource = "TraceSource";
    public static final String UserSource = "UserSource";

    private SharkAttributesKey() {
    }
}
