/*
 * Renders month header rows in the calendar list. Each SimpleDayItem's date is formatted as the
 * full month name and four-digit year, using the locale from LanguageUtil.getSystemLocale2, and
 * the first character is then uppercased. The header view is built in code as a vertical
 * LinearLayout holding a spacer View above a text view. Both children get ids so that MonthHolder
 * can find them with findViewById. Binding needs API 26 for java.time.
 */
package com.eltatro.common.newcalendar.view.impl.binder

import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.util.adapter.BaseViewHolder
import com.eltatro.base.util.LanguageUtil
import com.eltatro.train.R

import ctrip.base.ui.base.widget.CustomLayoutUtils.getString
import ctrip.foundation.FoundationContextHolder

import calendar.SimpleDayItem

import java.time.format.DateTimeFormatter
import java.util.Locale

import me.drakeet.multitype.ItemViewBinder

class NewCalendarMonthBinder : ItemViewBinder<SimpleDayItem, NewCalendarMonthBinder.MonthHolder>() {

    class MonthHolder(itemView: View) : BaseViewHolder<SimpleDayItem>(itemView) {
        private val monthView = itemView.findViewById<TextView>(R.id.calendarItemMonthName)
        private val topSpace = itemView.findViewById<View>(R.id.calendarItemTopSpace)
        @RequiresApi(Build.VERSION_CODES.O)
        override fun bind(data: SimpleDayItem) {
            // Formatting and uppercasing use two different locales: month names come from
            // getSystemLocale2, while the casing rule for the first character comes from the
            // default locale.
            val locale = Locale.getDefault()
            // A new formatter is built on each bind. Locales that write month names in lowercase
            // get their first letter raised by replaceFirstChar below.
            val fmt = DateTimeFormatter.ofPattern("MMMM yyyy", LanguageUtil.getSystemLocale2())
            /** 将月份首字母大写 */
            monthView.text = data.date
                .format(fmt)
                .replaceFirstChar { ch ->
                    ch.uppercase(locale)
                }
        }
    }

    /**
     * Delegates to MonthHolder.bind, which fills in the month label.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: MonthHolder, data: SimpleDayItem) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): MonthHolder {
        return createMonthHolder(inflater, group)
    }

    private fun createMonthHolder(inflater: LayoutInflater, parent: ViewGroup): MonthHolder {
        /** 使用 LinearLayout(vertical) 承载：上部空白 + 下部月份文字 */
        val container = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A fixed background fills the whole header row, behind both the spacer and the text.
            setBackgroundColor(0xFFF8F8FA.toInt())
        }
        // 0dp converts to 0 px, so the spacer takes no height, but it stays in the layout as a
        // separate view with its own id.
        val topSpace = View(parent.context).apply {
            id = R.id.calendarItemTopSpace
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
            )
        }
        val textView = TPI18nTextView(parent.context).apply {
            id = R.id.calendarItemMonthName
            setFontFamily(getString(R.string.font_inter_semibold))
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // 18dp left and right and 11dp top and bottom, each converted to pixels on its own
                // with the application's display metrics.
                setMargins(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        11f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        11f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                )
            }
            textSize = 14f
            setTextColor(0xFF9090A3.toInt())
            // Centers the text within its own wrap_content width; the view itself sits at the
            // container's start because the LinearLayout sets no gravity.
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        // Add order sets the vertical order: spacer first, then the month text below it.
        container.addView(topSpace)
        container.addView(textView)

        return MonthHolder(container)
    }
}
