/*
 * Holds display names for five languages, each written in that language, and six locale tags in
 * language_COUNTRY form, as public static strings.
 */
package app.config2;

public class Languages {
    public static String english = "English";
    public static String french = "Français";
    public static String german = "Deutsch";
    public static String italian = "Italiano";
    public static String spanish = "Español";

    public static String localeEnGb = "en_GB";
    public static String localeFrFr = "fr_FR";
    public static String localeItIt = "it_IT";
    public static String localeDeDe = "de_DE";
    public static String localeEsEs = "es_ES";
    public static String localeEnUs = "en_US";
}
