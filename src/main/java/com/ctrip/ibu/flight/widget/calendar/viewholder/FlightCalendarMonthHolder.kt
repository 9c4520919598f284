/*
 * Binds a month title row. The holder looks up the title view once, stores itself as the view's
 * tag, and setData either fills and shows the title or hides it.
 */
package com.ctrip.ibu.flight.widget.calendar.viewholder

import android.view.View
import com.ctrip.ibu.flight.R
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class FlightCalendarMonthHolder(val itemView: View) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var tvTitle: FlightTextView

    init {
        // Looked up once at construction, so every later setData call reuses the same view.
        tvTitle = itemView.findViewById(R.id.tv_title)
        itemView.tag = this
    }


    /**
     * A null month hides the title. Otherwise the title text comes from
     * IBUCalendarUtil.getCalendarTitle applied to the month's firstDate, and the title is made
     * visible again.
     */
    fun setData(month: FlightMonthEntity?) {
        // If a patch handles the call, the title is left as it was.
        if (PatchProxy.proxy(arrayOf(month), this, changeQuickRedirect, false, 1837, arrayOf(FlightMonthEntity::class.java), Void.TYPE).isSupported) {
            return
        }

        if (month != null) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.setText(IBUCalendarUtil.getCalendarTitle(month.firstDate), *emptyArray<Any>())
        } else {
            tvTitle.visibility = View.GONE
        }
    }
}
