/*
 * Turns each CountedDayItem into a blank View used as vertical spacing, whose height in pixels is
 * the item's count. The binder sets the size in onBindViewHolder, so the holder keeps no state.
 */
package com.eltatro.common.newcalendar.view.impl.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.eltatro.base.util.adapter.BaseViewHolder
import com.tencent.matrix.trace.core.AppMethodBeat

import calendar.CountedDayItem
import calendar.SimpleDayItem

import me.drakeet.multitype.ItemViewBinder

class NewCalendarSpaceBinder : ItemViewBinder<CountedDayItem, NewCalendarSpaceBinder.SpaceHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SpaceHolder {
        AppMethodBeat.i(10806)
        val view = View(parent.context)
        // A View built in code has no layout params until they are set here, and onBindViewHolder
        // writes the height into them.
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val holder = SpaceHolder(view)
        AppMethodBeat.o(10806)
        return holder
    }

    override fun onBindViewHolder(holder: SpaceHolder, data: CountedDayItem) {
        AppMethodBeat.i(10807)
        // For example, a count of 24 gives a blank strip 24 pixels tall that spans the list's
        // width.
        holder.itemView.layoutParams.height = data.getCount()
        AppMethodBeat.o(10807)
    }

    /**
     * The holder is typed on SimpleDayItem, and this binder never calls its bind.
     */
    class SpaceHolder(itemView: View) : BaseViewHolder<SimpleDayItem>(itemView) {
        override fun bind(data: SimpleDayItem) {
            AppMethodBeat.i(10805)
            // nothing
            AppMethodBeat.o(10805)
        }

        init {
            AppMethodBeat.i(10804)
            // nothing
            AppMethodBeat.o(10804)
        }
    }
}
