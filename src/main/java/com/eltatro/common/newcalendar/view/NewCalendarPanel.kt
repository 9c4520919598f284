/*
 * Contract for a calendar panel: it exposes its root view and tips container, and accepts a
 * configuration for setup and low-price updates.
 */
package com.eltatro.common.newcalendar.view

import android.view.View
import android.widget.LinearLayout
import com.eltatro.common.newcalendar.model.NewTPCalendarConfig

interface NewCalendarPanel {

    fun getView(): View

    fun getTipsView(): LinearLayout

    fun doConfig(config: NewTPCalendarConfig)

    fun updateLowPrice(config: NewTPCalendarConfig)

    fun initData()

}
