/*
 * Reacts to tab changes on a calendar toolbar. Selecting a tab flips the view switcher to the
 * child at that tab's position, styles the tab title as active and logs a click trace, while
 * unselecting restores the plain style. Every tab needs its Int index as its tag and a custom view
 * holding a title view.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar

import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.eltatro.train.R
import com.eltatro.train.R.ViewIds
import ctrip.foundation.storage.CTKVStorage

class IBUCalendarViewToolbarTabListener(
        private val viewSwitcher: ViewSwitcher,
        private val calendarView: IBUCalendarView) : TabLayout.OnTabSelectedListener {
    /**
     * The first reselect while isFirst is set only clears the flag, with no trace; every later
     * reselect is traced.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        val position = tab.tag as Int

        if (calendarView.isFirst) {
            calendarView.isFirst = false
            return
        }

        val data = HashMap<String, Any>()
        data["index"] = position
        data["biztype"] = calendarView.data.biztype
        UbtUtil.trace("ibu_pub_app_calendar_tab_click", data)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.tag as Int
        // A ViewSwitcher has two children, so showNext moves to the other one; the check skips it
        // when the child at this position is already showing.
        if (viewSwitcher.currentView != viewSwitcher.getChildAt(position)){
            viewSwitcher.showNext()
        }
        tab.customView!!.findViewById<TextView>(ViewIds.tab_title).apply {
            setTextAppearance(R.style.TextAppearance_Trip_Medium_Title_15sp)
            setTextColor(ContextCompat.getColor(calendarView.context, R.color.color_branding_blue))
        }
        // Selecting tab 1 hides its badge and stores isnew as false under CalendarActivity.
        if (position == 1) {
            tab.customView!!.findViewById<View>(ViewIds.tab_badge).visibility = View.INVISIBLE
            CTKVStorage.getInstance().setBoolean("CalendarActivity", "isnew", false)
        }
        val data = HashMap<String, Any>()
        data["index"] = position
        data["biztype"] = calendarView.data.biztype
        UbtUtil.trace("ibu_pub_app_calendar_tab_click", data)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView!!.findViewById<TextView>(ViewIds.tab_title).apply {
            setTextAppearance(R.style.TextAppearance_Trip_Title_15sp)
            setTextColor(ContextCompat.getColor(calendarView.context, R.color.color_black))
        }
    }

}
