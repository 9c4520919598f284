/*
 * Presenter contract for the calendar, with one call to reset the indicator for a position and
 * view and one to set up the initial view data.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.view.View;

public interface ICalendarPresenter {
    //重置指示器
    void resetIndicator(int position, View view);

    void initViewData();
}
