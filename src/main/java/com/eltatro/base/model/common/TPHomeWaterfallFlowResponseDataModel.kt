/*
 * Payload of the home feed response: a nullable list of home cards, null when absent. clone hands
 * off to the base class inside the 4501 trace pair.
 */
package com.eltatro.base.model.common

import com.eltatro.base.model.business.TrainPalBaseResponseModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPHomeWaterfallFlowResponseDataModel : TrainPalBaseResponseModel() {

    var homeCardList: List<TPMainHomeCardModel>? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4501);
        val clone = super.clone();
        AppMethodBeat.o(4501);
        return clone;
    }
}
