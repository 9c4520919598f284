/*
 * Defines tab codes as compile-time String constants: two list codes, one EUROSTAR code and five
 * two-letter ISO 3166 country codes, from GB to IT.
 */
package com.eltatro.train.common;

public class TPStationConstants {
    public static final String TAB_HOT_STATIONS_CODE = "HOT_STATIONS";
    public static final String TAB_HOT_ROUTES_CODE = "HOT_ROUTES";
    public static final String TAB_UK_CODE = "GB";
    public static final String TAB_EUROSTAR_CODE = "EUROSTAR";
    public static final String TAB_FRANCE_CODE = "FR";
    public static final String TAB_GERMANY_CODE = "DE";
    public static final String TAB_SPAIN_CODE = "ES";
    public static final String TAB_ITALY_CODE = "IT";
}
