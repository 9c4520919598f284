/*
 * Binds a calendar month's holiday list into a row view. setData shows or hides a divider and a
 * container, clears the container, and then setHolidayTip fills it with one text view per holiday
 * that has a description, each built by getHolidayInfoTip. The holder stores itself as the view's
 * tag. Each method first asks PatchProxy whether a patch handles the call, and returns early if
 * so.
 */
package com.ctrip.ibu.flight.widget.calendar.viewholder

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ctrip.ibu.flight.R
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.dp2px
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity
import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal class FlightCalendarHolidayHolder(val itemView: View) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    private var llHolidayContainer: LinearLayout
    private var vLine: View

    init {
        llHolidayContainer = itemView.findViewById(R.id.view_month_tip_container)
        vLine = itemView.findViewById(R.id.v_line)
        // Stores the holder on its view, so it can be read back from the view's tag.
        itemView.tag = this
    }

    private fun getHolidayInfoTip(describe: String): TextView {
        // If a patch handles this call, its TextView is returned and no view is built here.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(describe), this, changeQuickRedirect, false, 1836, arrayOf(String::class.java), TextView::class.java)
        if (result.isSupported) {
            return result.result as TextView
        }

        val textView = FlightTextView(itemView.context)
        textView.setTextColor(R.color.dark_slate_blue.color(textView.context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flight_bg_calendar_red_point, 0, 0, 0)
        textView.compoundDrawablePadding = 8f.dp2px()
        textView.setText(describe, *emptyArray<Any>())
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The 4dp top margin spaces each tip from the one above it in the container.
        layoutParams.setMargins(0, 4f.dp2px(), 0, 0)
        textView.layoutParams = layoutParams
        return textView
    }

    private fun setHolidayTip(holidayInfos: ArrayList<FestivalInfo>) {
        if (PatchProxy.proxy(arrayOf(holidayInfos), this, changeQuickRedirect, false, 1835, arrayOf(ArrayList::class.java), Void.TYPE).isSupported) {
            return
        }

        holidayInfos.forEach {
            // Holidays with a null or empty desc produce no tip at all.
            if (!it.desc.isNullOrEmpty()) {
                // The text is the holiday's short month-day date, one space, then desc; a desc of
                // "X" gives "<short date> X".
                llHolidayContainer.addView(getHolidayInfoTip("${L10nDateTime.mdShortString(it.date)} ${it.desc}"))
            }
        }
    }

    fun setData(month: FlightMonthEntity?) {
        if (PatchProxy.proxy(arrayOf(month), this, changeQuickRedirect, false, 1834, arrayOf(FlightMonthEntity::class.java), Void.TYPE).isSupported) {
            return
        }

        if (month == null) {
            vLine.visibility = View.GONE
            llHolidayContainer.visibility = View.GONE
        } else {
            vLine.visibility = View.VISIBLE
            val holidaysOfMonth = month.mHolidaysOfMonth
            // When there are no holidays the container is only hidden, and its old children stay
            // attached but unseen.
            if (holidaysOfMonth.isNullOrEmpty()) {
                llHolidayContainer.visibility = View.GONE
            } else {
                llHolidayContainer.visibility = View.VISIBLE
                // Clearing first is needed because setData can run again on the same holder;
                // without it tips from earlier months would pile up.
                llHolidayContainer.removeAllViews()
                setHolidayTip(ArrayList(holidaysOfMonth))
            }

        }
    }
}
