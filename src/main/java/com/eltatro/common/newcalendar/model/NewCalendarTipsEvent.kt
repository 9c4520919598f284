/*
 * Serializable event object that holds one read-only list of pre-sale strike parameters.
 */
package com.eltatro.common.newcalendar.model

import com.meituan.robust.ChangeQuickRedirect
import com.eltatro.base.model.business.PreSaleTimeModel
import com.tencent.matrix.trace.core.AppMethodBeat

import java.io.Serializable

class NewCalendarTipsEvent(val tips: List<PreSaleTimeModel.StrikeParam>) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // The enter and exit trace markers share one id and bracket an empty constructor body.
        AppMethodBeat.i(10704)
        AppMethodBeat.o(10704)
    }
}
