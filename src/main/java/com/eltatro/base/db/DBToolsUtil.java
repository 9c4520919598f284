/*
 * Static helpers for city names and for lenient value conversion, plus public string fields
 * holding numeric codes. trimCity drops one trailing administrative suffix, and isMunicipalities
 * recognises four code strings and four city-name prefixes. objectToInt and objectToString turn
 * arbitrary values into an int or a String, falling back to 0 or the empty string. No method keeps
 * any state apart from the constant suffix table.
 */
package com.eltatro.base.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DBToolsUtil {
    /**
     * Single-character suffixes for province, city, district and county; trimCity compares only
     * the last character against these.
     */
    private static final String[] LOCATION_KEY_WORD = {"省", "市", "区", "县"};
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are public and not final, so any caller can reassign them; none of them is read
     * inside this class.
     */
    public static String KEY_FLIGHTCITY_VERSION_NAME = "4";
    public static String KEY_RAILCITY_VERSION_NAME = "2";
    public static String KEY_GLOBALFLIGHTCITY_VERSION_NAME = "3";
    public static String KEY_ADDRESS_VERSION_NAME = "6";
    public static String KEY_FLIGHTCOMPANY_VERSION_NAME = "8";
    public static String KEY_CRAFTTYPE_VERSION_NAME = "9";
    public static String KEY_METROSTATION_VERSION_NAME = "10";
    public static String KEY_NATION_VERSION_NAME = "11";
    public static String KEY_SUBNET_MASK_VERSION_NAME = "12";
    public static String KEY_AIRPORTSTRATEGY_VERSION_NAME = "14";
    public static String KEY_CARDTYPE_VERSION_NAME = "18";
    public static String KEY_SYSPARAN_VERSION_NAME = "17";
    public static String KEY_ADACTIVITY_INFO_VERSION_NAME = "19";
    public static String KEY_SPECIALOFFER_VERSION_NAME = "15";
    public static String KEY_SELFGUIDEDTOUR_VERSION_NAME = "16";
    public static String KEY_VACATION_CITY_VERSION_NAME = "21";
    public static String KEY_DESTINANATION_CITY_VERSION_NAME = "22";
    public static String KEY_TICKET_VERSION_NAME = "23";
    public static String KEY_DEBITCARD_VERSION_NAME = "24";
    public static String KEY_GROUPON_MAIN_VERSION_NAME = "101";
    public static String KEY_GROUPON_SUB_VERSION_NAME = "102";
    public static String KEY_HOTEL_CITY_VERSION_NAME = "111";
    public static String KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME = "112";

    public static boolean isMunicipalities(String str) {
        AppMethodBeat.i(66622);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5743, new Class[]{String.class}, boolean.class);
        if (proxy.isSupported) {
            boolean supportedResult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(66622);
            return supportedResult;
        }
        // Matches the exact codes "1" to "4", or names starting with Beijing, Shanghai, Tianjin or
        // Chongqing. So "上海市" returns true and "5" returns false; a null argument throws
        // NullPointerException.
        if (str.equals("1") || str.equals("2") || str.equals("3") || str.equals("4") || str.startsWith("北京") || str.startsWith("上海") || str.startsWith("天津") || str.startsWith("重庆")) {
            AppMethodBeat.o(66622);
            return true;
        }
        AppMethodBeat.o(66622);
        return false;
    }

    public static int objectToInt(Object obj) {
        AppMethodBeat.i(66625);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 5746, new Class[]{Object.class}, int.class);
        if (proxy.isSupported) {
            int supportedResult = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(66625);
            return supportedResult;
        }
        int i = 0;
        try {
            // The argument is cast to String, so a non-String such as an Integer throws
            // ClassCastException, which the catch turns into 0.
            if (!StringUtil.emptyOrNull((String) obj)) {
                // "42" gives 42, while "abc" or " 42" throws NumberFormatException and yields 0;
                // values that emptyOrNull rejects stay 0 without being parsed.
                i = Integer.valueOf((String) obj).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(66625);
        return i;
    }

    public static String objectToString(Object obj) {
        AppMethodBeat.i(66624);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 5745, new Class[]{Object.class}, String.class);
        if (proxy.isSupported) {
            String supportedResult = (String) proxy.result;
            AppMethodBeat.o(66624);
            return supportedResult;
        }
        // null becomes the empty string rather than the text "null" that String.valueOf would
        // produce.
        String str = "";
        if (obj != null) {
            try {
                str = String.valueOf(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(66624);
        return str;
    }

    public static String trimCity(String str) {
        AppMethodBeat.i(66623);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5744, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            String supportedResult = (String) proxy.result;
            AppMethodBeat.o(66623);
            return supportedResult;
        }
        // Strings shorter than two characters are returned unchanged, so a lone suffix such as "市"
        // is never reduced to an empty string.
        if (str != null && str.length() >= 2) {
            String[] strArr = LOCATION_KEY_WORD;
            if (strArr == null) {
                AppMethodBeat.o(66623);
                return str;
            }
            // Only the final character is checked and at most one suffix is removed: "北京市" gives
            // "北京", and "朝阳区市" loses only "市".
            String substring = str.substring(str.length() - 1);
            int i = 0;
            while (true) {
                String[] strArr2 = LOCATION_KEY_WORD;
                if (i >= strArr2.length) {
                    AppMethodBeat.o(66623);
                    return str;
                }
                if (substring.equals(strArr2[i])) {
                    String substring2 = str.substring(0, str.length() - 1);
                    AppMethodBeat.o(66623);
                    return substring2;
                }
                i++;
            }
        } else {
            AppMethodBeat.o(66623);
            return str;
        }
    }
}
