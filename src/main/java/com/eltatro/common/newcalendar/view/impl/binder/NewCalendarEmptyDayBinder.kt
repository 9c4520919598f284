/*
 * Creates blank, non-interactive placeholder cells for CalendarDateItem entries. Each is a
 * full-width View 48dp tall, matching the day cells from NewCalendarDayBinder so rows line up.
 * Binding does nothing because the view shows no data.
 */
package com.eltatro.common.newcalendar.view.impl.binder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ctrip.foundation.FoundationContextHolder

import calendar.CalendarDateItem

import me.drakeet.multitype.ItemViewBinder

class NewCalendarEmptyDayBinder : ItemViewBinder<CalendarDateItem, NewCalendarEmptyDayBinder.EmptyHolder>() {
    class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Nothing to reset on reuse: the placeholder holds no item state.
     */
    override fun onBindViewHolder(holder: EmptyHolder, item: CalendarDateItem) {}

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): EmptyHolder {
        return createEmptyHolder(inflater, group)
    }

    private fun createEmptyHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyHolder {
        /** 占位用空视图，保持与日期单元格高度一致 */
        val tvSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            FoundationContextHolder.getApplication().resources.displayMetrics
        ).toInt()
        val empty = View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tvSize)
            // Not clickable or focusable, so taps on placeholders are not handled by this view.
            isClickable = false
            isFocusable = false
        }
        return EmptyHolder(empty)
    }
}
