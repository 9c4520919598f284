/*
 * Holds A/B experiment keys as non-final public static strings, so callers could reassign a key at
 * runtime.
 */
package com.eltatro.base.constant.common;

public class ABTestingExp {

    /**
     * Every key has the same form: six digits, then "_TRN_", then a suffix such as "tp007" or
     * "RailC".
     */
    public static String AB_MAIN_SEARCH = "210824_TRN_tp007";

    public static String AB_MAIN_DATE_SELECT = "211026_TRN_tp008";

    // 搜索价格文案展示
    public static String AB_BOOK_PRICE = "210413_TRN_tp001";

    // 选择标签页 跨天弹窗
    public static String AB_BOOKING = "200922_TRN_0924";

    // 组合票排序
    public static String AB_BOOK_COMBINE = "201119_TRN_sp005";

    // 搜索页点击指引跳转
    public static String AB_STATION_SEARCH = "201119_TRN_st002";

    // 搜索页点击指引文案修改
    public static String AB_STATION_SEARCH_ENTRANCE = "201124_TRN_st003";

    // 下单页面
    public static String AB_BOOK_PAGE = "221214_TRN_TXYGB";
    //0517下单页优化合校改造
    public static String AB_BOOK_PAGE_SP3 = "230517_TRN_SP3";

    // 支付页ab
    public static String AB_PAYMENT_INFO = "211110_TRN_tp010";

    public static String AB_LIST_SPLIT = "210809_TRN_tp006";

    public static String AB_GARVORIA = "220516_TRN_RailC";

    public static String AB_REGISTER_INPUT = "220516_TRN_sign";
}
