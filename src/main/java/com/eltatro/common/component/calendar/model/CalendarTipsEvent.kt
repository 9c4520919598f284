/*
 * Wraps a list of PreSaleTimeModel.StrikeParam entries in a Serializable event object, assigning
 * it in init between Matrix AppMethodBeat entry and exit trace calls.
 */
package com.eltatro.common.component.calendar.model

import com.eltatro.base.model.business.PreSaleTimeModel
import com.tencent.matrix.trace.core.AppMethodBeat

import java.io.Serializable

import kotlin.jvm.JvmOverloads

class CalendarTipsEvent @JvmOverloads constructor(tips: List<PreSaleTimeModel.StrikeParam>) : Serializable {

    val tips: List<PreSaleTimeModel.StrikeParam>

    init {
        AppMethodBeat.i(9992)
        this.tips = tips
        AppMethodBeat.o(9992)
    }
}
