/*
 * Holds display names for five languages and six locale codes as non-final static strings, so any
 * code can reassign them at runtime.
 */
package com.eltatro.base.constant;

public class LanConstant {

    public static String LAN_ENGLISH = "English";
    public static String LAN_FRENCH = "Français";
    public static String LAN_GERMAN = "Deutsch";
    public static String LAN_ITANLIAN = "Italiano";
    public static String LAN_SPANISH = "Español";

    /**
     * Two codes are English, US and GB. DEFAULT_LAN copies LOCAL_EN's value when the class loads,
     * so reassigning LOCAL_EN later leaves DEFAULT_LAN unchanged.
     */
    public static String LOCAL_US = "en_US";
    public static String LOCAL_EN = "en_GB";
    public static String LOCAL_FR = "fr_FR";
    public static String LOCAL_DE = "de_DE";
    public static String LOCAL_IT = "it_IT";
    public static String LOCAL_ES = "es_ES";

    /**
     * 默认显示英文
     */
    public static String DEFAULT_LAN = LOCAL_EN;

    public static String LAN_CONSTANT_SHARE = "lan_constant_share";


}
