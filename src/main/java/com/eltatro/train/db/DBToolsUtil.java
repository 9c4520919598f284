/*
 * Static helpers for place names and for turning loosely typed column values into strings and
 * ints, plus a set of version key strings. Each method first forwards to a handler from ASMUtils
 * when one is registered for this class key and index.
 */
package com.eltatro.train.db;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.StringUtil;

public class DBToolsUtil {

    /**
     * Suffix characters that trimCity strips, checked only against the last character of a name.
     */
    private static String[] LOCATION_KEY_WORD = {"省", "市", "区", "县"};

    /**
     * These keys are public and non-final, so any code can reassign them, and their values skip
     * numbers (e.g. 12 then 14), so they do not form an index range.
     */
    public static String KEY_RAILCITY_VERSION_NAME = "2";

    public static String KEY_GLOBALFLIGHTCITY_VERSION_NAME = "3";

    public static String KEY_FLIGHTCITY_VERSION_NAME = "4";

    public static String KEY_ADDRESS_VERSION_NAME = "6";

    public static String KEY_FLIGHTCOMPANY_VERSION_NAME = "8";

    public static String KEY_CRAFTTYPE_VERSION_NAME = "9";

    public static String KEY_METROSTATION_VERSION_NAME = "10";

    public static String KEY_NATION_VERSION_NAME = "11";

    public static String KEY_SUBNET_MASK_VERSION_NAME = "12";

    public static String KEY_AIRPORTSTRATEGY_VERSION_NAME = "14";
    public static String KEY_SPECIALOFFER_VERSION_NAME = "15";
    public static String KEY_SELFGUIDEDTOUR_VERSION_NAME = "16";
    public static String KEY_SYSPARAN_VERSION_NAME = "17";
    public static String KEY_CARDTYPE_VERSION_NAME = "18";
    public static String KEY_ADACTIVITY_INFO_VERSION_NAME = "19";
    public static String KEY_VACATION_CITY_VERSION_NAME = "21";
    public static String KEY_DESTINANATION_CITY_VERSION_NAME = "22";
    public static String KEY_TICKET_VERSION_NAME = "23";

    public static String KEY_DEBITCARD_VERSION_NAME="24";

    public static String KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME = "112";

    public static String KEY_HOTEL_CITY_VERSION_NAME = "111";

    public static String KEY_GROUPON_MAIN_VERSION_NAME = "101";
    public static String KEY_GROUPON_SUB_VERSION_NAME = "102";

    public static boolean isMunicipalities(String firstPlaceCode) {
        if (ASMUtils.getInterface("763462bd1f3a83e479862699ecab9966", 1) != null) {
            return (Boolean) ASMUtils.getInterface("763462bd1f3a83e479862699ecab9966", 1).accessFunc(1, new Object[]{firstPlaceCode}, null);
        }
        // True for the exact codes "1" to "4" or any name starting with one of the four listed
        // city names; " 1" or "01" gives false, and null throws NullPointerException.
        if (firstPlaceCode.equals("1") || firstPlaceCode.equals("2") || firstPlaceCode.equals("3")
                || firstPlaceCode.equals("4")
                || firstPlaceCode.startsWith("北京") || firstPlaceCode.startsWith("上海")
                || firstPlaceCode.startsWith("天津") || firstPlaceCode.startsWith("重庆")
                ) {
            return true;
        }
        return false;
    }

    public static String trimCity(String cityName) {
        if (ASMUtils.getInterface("763462bd1f3a83e479862699ecab9966", 2) != null) {
            return (String) ASMUtils.getInterface("763462bd1f3a83e479862699ecab9966", 2).accessFunc(2, new Object[]{cityName}, null);
        }
        // Names shorter than two characters are returned as they are, so a single suffix character
        // is never reduced to an empty string.
        if (cityName == null || cityName.length() < 2 || LOCATION_KEY_WORD == null) {
            return cityName;
        }
        String lastStr = cityName.substring(cityName.length() - 1);

        // At most one trailing character is removed, e.g. a four-character name ending in 市 comes
        // back as its first three characters.
        for (int i = 0; i < LOCATION_KEY_WORD.length; i++) {

            if (lastStr.equals(LOCATION_KEY_WORD[i])) {
                return cityName.substring(0, cityName.length() - 1);
            }

        }

        return cityName;
    }

    public static String objectToString(Object o) {
        if (ASMUtils.getInterface("763462bd1f3a83e479862699ecab9966", 3) != null) {
            return (String) ASMUtils.getInterface("763462bd1f3a83e479862699ecab9966", 3).accessFunc(3, new Object[]{o}, null);
        }
        String value = "";
        try {
            // A null argument gives "", and a toString that throws is logged and also yields "".
            if (o != null) {
                value = String.valueOf(o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * @return 先判断不为空
     */
    public static int objectToInt(Object o) {
        if (ASMUtils.getInterface("763462bd1f3a83e479862699ecab9966", 4) != null) {
            return (Integer) ASMUtils.getInterface("763462bd1f3a83e479862699ecab9966", 4).accessFunc(4, new Object[]{o}, null);
        }
        int value = 0;
        try {
            // The cast makes any non-String argument throw ClassCastException, which the catch
            // turns into 0; text Integer.valueOf cannot parse, e.g. "12a", also yields 0, while
            // "12" gives 12.
            if (!StringUtil.emptyOrNull((String) o)) {
                value = Integer.valueOf((String) o);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

}
