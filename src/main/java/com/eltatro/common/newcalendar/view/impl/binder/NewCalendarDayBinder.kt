/*
 * Binds calendar day cells in a multitype RecyclerView list. Each SubDayItem's date is formatted
 * as an ISO local date string and looked up in three string sets to choose the cell's background,
 * its text color and whether it is enabled. Clicks toggle the date key in the shared, mutable
 * selectedDates set and then call onDayClick so the caller can react. Cell views are built in code
 * rather than inflated: a 48dp-tall RelativeLayout holds a centered 48×48dp text view, which
 * DayHolder finds by its id. Binding needs API 26 because of java.time formatting.
 */
package com.eltatro.common.newcalendar.view.impl.binder

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.train.R

import ctrip.base.ui.base.widget.CustomLayoutUtils.getString
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils

import calendar.SubDayItem

import java.time.format.DateTimeFormatter

import me.drakeet.multitype.ItemViewBinder

/**
 * 日期单元格binder
 */
class NewCalendarDayBinder(
    private val context: Context,
    var selectedDates: MutableSet<String>,
    val selectableDates: Set<String>,
    val disabledDates: Set<String>,
    private val onDayClick: (SubDayItem) -> Unit
) : ItemViewBinder<SubDayItem, NewCalendarDayBinder.DayHolder>() {
    /** 选中/可选/禁用/今天等状态的背景与颜色资源 */
    private val selectedDrawable = ContextCompat.getDrawable(context, R.drawable.bg_calendar_item_selected)
    private val selectableDrawable = ContextCompat.getDrawable(context, R.drawable.bg_calendar_item_notselected)
    private val disabledDrawable = ContextCompat.getDrawable(context, R.drawable.bg_calendar_item_disable)

    /**
     * Colors are ARGB values written as Long literals; toInt() keeps the bit pattern, so the alpha
     * byte ends up in the sign bit.
     */
    private val selectedTextColor = 0xFFFFFFFF.toInt()
    private val selectableTextColor = 0xFF2B6DF0.toInt()

    private val disabledTextColor = 0xFFDEDEE3.toInt()
    private val todayTextColor = 0xFF2B6DF0.toInt()

    /**
     * Inner so that bind can read the binder's date sets and resources; recycled holders are
     * rebound, so each bind resets the background, enabled state, text and click listener.
     */
    inner class DayHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dayView: TextView = itemView.findViewById(R.id.calendarItemDateName)

        /** 复用静态DateTimeFormatter */
        @RequiresApi(Build.VERSION_CODES.O)
        private val fmt = DateTimeFormatter.ISO_LOCAL_DATE
        @RequiresApi(Build.VERSION_CODES.O)
        fun bind(item: SubDayItem) {
            /** 当前日期 selected 时，表示选中。disable 时，表示不可选 */
            val dateKey = item.date.format(fmt)
            val selected = dateKey in selectedDates
            val disabled = dateKey in disabledDates
            val selectable = dateKey in selectableDates

            // Selected takes precedence over disabled, which takes precedence over selectable; a
            // date in none of the sets gets a null background, which clears any drawable left from
            // a recycled cell.
            itemView.background = when {
                selected -> selectedDrawable
                disabled -> disabledDrawable
                selectable -> selectableDrawable
                else -> null
            }
            // A date that is in both selectedDates and disabledDates stays enabled and shows the
            // selected background, so it can still be deselected.
            itemView.isEnabled = selected || (selectable && !disabled)

            dayView.setTextColor(
                when {
                    selected -> selectedTextColor
                    disabled -> disabledTextColor
                    selectable -> selectableTextColor
                    // Only reached for dates in none of the three sets: item.isSelected then picks
                    // todayTextColor, and anything else falls back to disabledTextColor.
                    item.isSelected -> todayTextColor
                    else -> disabledTextColor
                }
            )

            dayView.text = item.eventText
            // The handler uses the selected value captured at this bind, so the toggle direction
            // follows the state at the last bind; the set is updated before onDayClick runs.
            itemView.setOnClickListener {
                if (itemView.isEnabled) {
                    if (selected) {
                        selectedDates.remove(dateKey)
                    } else {
                        selectedDates.add(dateKey)
                    }
                    onDayClick(item)
                }

                // Click collection sits outside the enabled check, so it runs on every invocation
                // of the listener.
                UbtCollectUtils.collectClick(it)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: DayHolder, item: SubDayItem) {
        holder.bind(item)
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole cell exactly like a full bind.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: DayHolder, item: SubDayItem, payloads: List<Any>) {
        holder.bind(item)
    }
    /** 创建 DayHolder，构造日期项视图（RelativeLayout 模板：背景 + 中央 TextView） */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): DayHolder {
        return createDayHolder(inflater, group)
    }

    /** 创建 DayHolder，构造日期项视图（RelativeLayout 模板：背景 + 中央 TextView） */
    private fun createDayHolder(inflater: LayoutInflater, parent: ViewGroup): DayHolder {
        /** 使用 RelativeLayout 模板 */
        val tvSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            FoundationContextHolder.getApplication().resources.displayMetrics
        ).toInt()
        // Full width and 48dp tall; clickable and focusable so the container itself receives the
        // touch that triggers the listener set in bind.
        val container = RelativeLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tvSize)
            isClickable = true
            isFocusable = true
        }
        val textView = TPI18nTextView(parent.context).apply {
            // This id must match the findViewById lookup in DayHolder.
            id = R.id.calendarItemDateName
            setFontFamily(getString(R.string.font_inter_semibold))
            layoutParams = RelativeLayout.LayoutParams(tvSize, tvSize).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            textSize = 17f
            gravity = Gravity.CENTER
            // With font padding off, the text is centered on its glyph bounds inside the fixed
            // 48dp box.
            includeFontPadding = false
        }

        container.addView(textView)
        return DayHolder(container)
    }

}
