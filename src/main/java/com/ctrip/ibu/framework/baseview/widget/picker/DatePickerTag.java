/*
 * Holds the pattern letters DatePickerUtil searches for in localized format strings. Case matters,
 * so M and m are different tags. The combined Ed and EdM tags take the place of their separate
 * letters in the picker column lists.
 */
package com.ctrip.ibu.framework.baseview.widget.picker;

public class DatePickerTag {
    /*年日期*/
    public static final String YEAR_TAG = "y";
    /*年月日：月份日期*/
    public static final String MONTH_TAG = "M";
    /*年月日：具体日期*/
    public static final String DAY_TAG = "d";
    /*周几*/
    public static final String WEEK_TAG = "E";
    /*时分：时*/
    public static final String HOUR_TAG = "H";
    /*时分：分*/
    public static final String MINUTE_TAG = "m";
    /*组合标签：具体日期和周*/
    public static final String WEEK_DAY_TAG = "Ed";
    /*组合标签：月份日期和周*/
    public static final String WEEK_DAY_MONTH_TAG = "EdM";
    /*12小时制*/
    public static final String HOUR_12_TAG = "h";
    /*上下午*/
    public static final String AM_PM_TAG = "a";
}
