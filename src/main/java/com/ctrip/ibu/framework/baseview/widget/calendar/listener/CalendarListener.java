/*
 * Callback contract between the calendar widget and its host, handing over the tapped day's
 * CTDayEntity together with the list views for the departure, return, one-way or multi-select
 * panels. Four callbacks return a boolean and two return nothing. onSelectedDatePreCheck receives
 * only the two chosen dates, and either one may be null. Every method except onMonthAttachToWindow
 * must be implemented; that one does nothing unless overridden.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.listener;

import android.view.View;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;

import org.joda.time.DateTime;

public interface CalendarListener {
    /**
     * 动态配置日期处理
     * eg:考虑点击事件的处理，页面刷新等
     */
    boolean onSelectedDepartDate(View depart_listview, View return_listview, CTDayEntity info);

    /**
     * 动态配置日期处理
     * eg:考虑点击事件的处理，页面刷新等
     */
    boolean onSelectedReturnDate(View depart_listview, View return_listview, CTDayEntity info);

    /**
     * 动态配置日期处理
     * eg:考虑点击事件的处理，页面刷新等
     */
    boolean onMoveDepartDate(View depart_listview, View return_listview, CTDayEntity info);

    /**
     * 确定按钮预校验
     */
    boolean onSelectedDatePreCheck(@Nullable DateTime depart, @Nullable DateTime retur);

    /**
     * 动态配置日期处理
     * eg:考虑点击事件的处理，页面刷新等
     */
    void onSelectedOneWayDate(View depart_listview, CTDayEntity info);

    /**
     * 在多选模式下，选中了一个日期
     */
    void onSelectedMultiDate(View multiStateLF, CTDayEntity info);

    /**
     * 月份对应rowView被底层添加到父容器时被触发
     *
     * @param month 月份
     */
    default void onMonthAttachToWindow(String month) {}
}
