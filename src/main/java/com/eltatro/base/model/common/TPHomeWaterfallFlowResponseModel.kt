/*
 * Response envelope whose Data field holds the home card payload, null until set. clone hands off
 * to the base class inside the 4502 trace pair.
 */
package com.eltatro.base.model.common

import com.eltatro.base.model.business.TrainPalBaseResponseModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPHomeWaterfallFlowResponseModel:TrainPalBaseResponseModel()  {
    var Data: TPHomeWaterfallFlowResponseDataModel? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4502);
        val clone = super.clone();
        AppMethodBeat.o(4502);
        return clone;
    }
}
