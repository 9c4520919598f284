/*
 * Codes for station tabs. Four tabs use two-letter country codes, with GB for the UK, and the
 * other three use upper-case word keys.
 */
package com.eltatro.base.constant.common;

public class TPStationConstants {

    //EU8 TAB CODE
    public static final String TAB_UK_CODE = "GB";
    public static final String TAB_HOT_ROUTES_CODE = "HOT_ROUTES";
    public static final String TAB_HOT_STATIONS_CODE = "HOT_STATIONS";
    public static final String TAB_EUROSTAR_CODE = "EUROSTAR";
    public static final String TAB_GERMANY_CODE = "DE";
    public static final String TAB_FRANCE_CODE = "FR";
    public static final String TAB_SPAIN_CODE = "ES";
    public static final String TAB_ITALY_CODE = "IT";
}
