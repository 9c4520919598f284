package com.eltatro.language.constant;

//语言常量
public class LanConstant {

    //默认的Local
    public static String DEFAULT_LAN = "en_GB";

    //英文
    public static String LOCAL_EN = "en_GB";

    //法语
    public static String LOCAL_FR = "fr_FR";

    //德语
    public static String LOCAL_DE = "de_DE";

    //意大利语
    public static String LOCAL_IT = "it_IT";

    //西班牙语
    public static String LOCAL_ES = "es_ES";

    //美国英语
    public static String LOCAL_US = "en_US";

    //English
    public static String LAN_ENGLISH = "English";

    //French
    public static String LAN_FRENCH = "Français";

    //German
    public static String LAN_GERMAN = "Deutsch";

    //Italian
    public static String LAN_ITANLIAN = "Italiano";

    //Spanish
    public static String LAN_SPANISH = "Español";

    /*SharePre相关变量*/
    //国家语言 SharePre
    public static String LAN_CONSTANT_SHARE = "lan_constant_share";

}
