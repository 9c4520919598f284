/*
 * Shows a small popup above one day cell of a calendar RecyclerView, labelled with that date's
 * short month-day text. The public extension waits for layout, maps the date to an adapter
 * position and finds that cell's view, then hands off to the private helper. The helper inflates
 * and measures the popup, centres it over the cell and shifts the indicator arrow's margins when
 * the popup would run past the parent's left or right edge.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.ctrip.ibu.flight.tools.extensions.awaitGlobalLayout
import com.ctrip.ibu.flight.tools.extensions.mdShortString
import com.ctrip.ibu.flight.tools.extensions.measureContentSize
import com.ctrip.ibu.flight.tools.extensions.showAt
import com.ctrip.ibu.flight.tools.utils.asOwner
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.dayIndex
import com.ctrip.ibu.flight.widget.calendar.model.getDayEntity
import com.ctrip.ibu.flight.widget.xadapter.XAdapter
import com.ctrip.ibu.framework.common.coroutines.awaitPositiveSize
import com.eltatro.flight.databinding.FlightPopupCalendarBinding

import org.joda.time.DateTime

suspend fun RecyclerView.showDateTip(dateTime: DateTime, data: FlightCalendarData) {
    // Without this adapter type there is no data source to map the date to a position, so nothing
    // is shown.
    val adapter = this.adapter as? XAdapter<CalendarItem> ?: return

    // View holders exist only after layout, so the lookup below needs this wait.
    awaitGlobalLayout()
    val dayEntity = data.getDayEntity(dateTime)
    val position = adapter.dataSource.dayIndex(dayEntity)

    // Returns when the day cell is not currently laid out, for example when it is scrolled off
    // screen.
    val dayView = findViewHolderForAdapterPosition(position)?.itemView ?: return
    showDateTipInternal(dateTime, dayView)
}

private suspend fun ViewGroup.showDateTipInternal(dateTime: DateTime, dayView: View) {
    val owner = asOwner()
    val binding = FlightPopupCalendarBinding.inflate(LayoutInflater.from(owner._context))
    binding.tvPopDate.text = dateTime.mdShortString()
    val popupWindow = PopupWindow(owner._context)
    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    popupWindow.contentView = binding.root

    val contentSize = popupWindow.measureContentSize()
    val dayViewSize = dayView.awaitPositiveSize()

    // Centres the popup on the cell: a 100px cell and a 60px popup give 50 - 30 = 20.
    val xOff = dayViewSize.width / 2 - contentSize.width / 2
    // Moves the popup up by its own height, less 10dp.
    val yOff = -contentSize.height + with(owner) { 10.dp }

    val parentSize = this.awaitPositiveSize()
    binding.ivPopupIndicator.let {
        val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
        // A negative popup left edge, for example -15, becomes the indicator's left margin.
        if (dayView.left + xOff < 0) {
            layoutParams.setMargins(dayView.left + xOff, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
        }
        // Space left to the right of the popup; a negative value means it overflows and becomes
        // the right margin.
        val dis = parentSize.width - (dayView.left + xOff + contentSize.width)
        if (dis < 0) {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, dis, layoutParams.bottomMargin)
        }
        it.layoutParams = layoutParams
    }
    popupWindow.showAt(dayView, xOff, yOff)
}
