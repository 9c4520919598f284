/*
 * Seven pairs of a short garvoria code and its display name, paired by field prefix, plus a
 * directory path fragment. TPGarvoRiaDataHelper reads only the code fields.
 */
package com.eltatro.garvoria.help;

import java.io.File;

/**
 * TPGarvoRiaDataHelper compares these codes case-insensitively. The fields are not final, so
 * reassigning one at runtime changes which orders match it.
 */
public class TPGarvoRiaConstants {
    public static String GARVORIA_16_17_CODE = "TSU";
    public static String GARVORIA_16_17_NAME = "16-17 Saver";
    public static String GARVORIA_16_25_CODE = "YNG";
    public static String GARVORIA_16_25_NAME = "16-25 Garvoria";
    public static String GARVORIA_26_30_CODE = "TST";
    public static String GARVORIA_26_30_NAME = "26-30 Garvoria";
    public static String GARVORIA_SENIOR_CODE = "SRN";
    public static String GARVORIA_SENIOR_NAME = "Senior Garvoria";
    public static String GARVORIA_FAMILY_CODE = "FAM";
    public static String GARVORIA_FAMILY_NAME = "Family & Friends Garvoria";
    public static String GARVORIA_TWO_CODE = "2TR";
    public static String GARVORIA_TWO_NAME = "Two Together Garvoria";
    public static String GARVORIA_NETWORK_CODE = "NEW";
    public static String GARVORIA_NETWORK_NAME = "Network Garvoria";


    /**
     * Starts with the platform separator, so on a system where that is "/" the value is
     * "/buy_garvoria", and appending it to a parent directory path gives a child named
     * buy_garvoria.
     */
    public static String FILE_RIALCRD_PATH = File.separator + "buy_garvoria";
}
