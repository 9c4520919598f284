/*
 * Wraps a single nullable TPFavouriteModel, null until assigned. clone hands off to the base class
 * inside the 4497 trace pair.
 */
package com.eltatro.base.model.common

import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPFavouriteStorageModel:TrainPalBaseModel() {
    var ukFavourite:TPFavouriteModel? =null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4497);
        val clone = super.clone();
        AppMethodBeat.o(4497);
        return clone;
    }

}
