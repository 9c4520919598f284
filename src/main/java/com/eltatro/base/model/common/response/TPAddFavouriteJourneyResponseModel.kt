/*
 * Add-favourite response whose nullable Data carries a TPFavouriteDataModel; clone defers to the
 * base response class.
 */
package com.eltatro.base.model.common.response

import com.eltatro.base.model.business.TrainPalBaseResponseModel
import com.eltatro.base.model.common.TPFavouriteDataModel

class TPAddFavouriteJourneyResponseModel: TrainPalBaseResponseModel(){
    var Data: TPFavouriteDataModel?=null

    override fun clone(): Any {
        return super.clone()
    }
}
