/*
 * Pairs each navigation text's multi-language key with its English fallback. Each factory builds a
 * new instance, and CTNavigationLanguageManager resolves it against the table. The constructor is
 * private, so only these factories create entries.
 */
package ctrip.android.map.navigation.language;

/**
 * The texts of map navigation: each a key of the map's multi-language table and the English
 * text used when the table has none.
 */
public class CTNavigationLanguageData {
    /**
     * Passed to CTMapConfig.getMultiLanguageDesByKey.
     */
    public final String key;
    /**
     * Used when that lookup returns null or empty text.
     */
    public final String defaultText;

    private CTNavigationLanguageData(String key, String defaultText) {
        this.key = key;
        this.defaultText = defaultText;
    }

    public static CTNavigationLanguageData getNotSupportToastData() {
        return new CTNavigationLanguageData("navigation_not_support", "This map app can't open the route");
    }

    public static CTNavigationLanguageData getNoMapToastData() {
        return new CTNavigationLanguageData("navigation_no_map", "No map app is installed");
    }

    public static CTNavigationLanguageData getFromTextData() {
        return new CTNavigationLanguageData("navigation_from", "Start");
    }

    public static CTNavigationLanguageData getToTextData() {
        return new CTNavigationLanguageData("navigation_to", "Destination");
    }

    public static CTNavigationLanguageData getDialogTitleData() {
        return new CTNavigationLanguageData("navigation_choose_map", "Open with");
    }

    public static CTNavigationLanguageData getCancelData() {
        return new CTNavigationLanguageData("navigation_cancel", "Cancel");
    }
}
