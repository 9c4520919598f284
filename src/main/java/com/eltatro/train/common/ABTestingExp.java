/*
 * Holds experiment codes as public static strings. They are not final, so any code can reassign
 * one at runtime, and every later reader sees the new value.
 */
package com.eltatro.train.common;

/**
 * A/B 实验编号
 */
public class ABTestingExp {
    public static String AB_BOOKING = "200922_TRN_0924";
    public static String AB_BOOK_COMBINE = "201119_TRN_sp005";
    public static String AB_BOOK_PRICE = "210413_TRN_tp001";
    public static String AB_LIST_SPLIT = "210809_TRN_tp006";
    public static String AB_MAIN_SEARCH = "210824_TRN_tp007";
    public static String AB_STATION_SEARCH = "201119_TRN_st002";
    public static String AB_STATION_SEARCH_ENTRANCE = "201124_TRN_st003";
}
