/*
 * Inflates the month footer layout for a multitype list and, on each bind, shows or hides its
 * selected-state row from the MonthFooter's flag. Before the holder updates the view, the callback
 * passed to the constructor is called with the same item. The holder looks up the row once when it
 * is created, so bind only toggles visibility.
 */
package com.eltatro.common.newcalendar.view.impl.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

import calendar.MonthFooter

import me.drakeet.multitype.ItemViewBinder

class NewCalendarMonthFooterBinder(private val updateViews: (MonthFooter) -> Unit) : ItemViewBinder<MonthFooter, NewCalendarMonthFooterBinder.FooterHolder>() {
    init {
        AppMethodBeat.i(10801)
        AppMethodBeat.o(10801)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FooterHolder {
        AppMethodBeat.i(10802)
        // 月份尾布局
        val footOther = inflater.inflate(R.layout.view_calendar_footer, parent, false)
        val holder = FooterHolder(footOther)
        AppMethodBeat.o(10802)
        return holder
    }

    override fun onBindViewHolder(holder: FooterHolder, item: MonthFooter) {
        AppMethodBeat.i(10803)
        // The callback runs first, so any change it makes to the item is in place when bind reads
        // isViewSelectedVisible.
        updateViews(item)
        holder.bind(item)
        AppMethodBeat.o(10803)
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val viewSelected: LinearLayout
        fun bind(item: MonthFooter) {
            AppMethodBeat.i(10800)
            // GONE rather than INVISIBLE, so a hidden row takes no space in the footer.
            viewSelected.visibility = if (item.isViewSelectedVisible) View.VISIBLE else View.GONE
            AppMethodBeat.o(10800)
        }

        init {
            AppMethodBeat.i(10799)
            viewSelected = itemView.findViewById(R.id.view_selected)
            AppMethodBeat.o(10799)
        }
    }
}
