/*
 * Content of one GARVORIA home card, reached through TPMainHomeCardModel.garvoriaData. Every field
 * is nullable, so a missing value stays null instead of taking a default. clone hands off to the
 * base class inside the 4505 trace pair.
 */
package com.eltatro.base.model.common

import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPMainGarvoriaDataModel : TrainPalBaseModel() {
    var coverImageUrl: String? = null
    var deeplinkUrl: String? = null
    var title: String? = null
    var originAmount: Double? = null
    var discountAmount: Double? = null
    var periodTime: Int? = null
    var garvoriaName: String? = null
    var garvoRiaCode: String? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4505);
        val clone = super.clone();
        AppMethodBeat.o(4505);
        return clone;
    }

}
