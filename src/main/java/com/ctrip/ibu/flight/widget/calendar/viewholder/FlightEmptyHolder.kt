/*
 * Holder for a spacer row whose height is set by setData; it stores itself as the view's tag.
 */
package com.ctrip.ibu.flight.widget.calendar.viewholder

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class FlightEmptyHolder(val itemView: View) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        itemView.tag = this
    }

    fun setData(dp: Int) {
        if (PatchProxy.proxy(arrayOf(dp), this, changeQuickRedirect, false, 1838, arrayOf(Int::class.java), Void.TYPE).isSupported) {
            return
        }

        // The argument goes unchanged into LayoutParams as the height, and the width matches the
        // parent.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp)
    }
}
