/*
 * Single callback that receives the tapped day's view and its CTDayEntity model.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.listener;

import android.view.View;

import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;

public interface DayViewClickListener {
    void onClickItemDate(View view, CTDayEntity info);
}
