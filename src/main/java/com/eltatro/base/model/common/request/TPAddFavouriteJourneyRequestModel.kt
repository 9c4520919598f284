/*
 * Request for adding a favourite journey; the nullable Data field carries the TPFavouriteDataModel
 * to save.
 */
package com.eltatro.base.model.common.request

import com.eltatro.base.model.business.TrainPalBaseRequestModel
import com.eltatro.base.model.common.TPFavouriteDataModel

class TPAddFavouriteJourneyRequestModel: TrainPalBaseRequestModel(){
    var Data:TPFavouriteDataModel?=null

    override fun clone(): Any {
        return super.clone()
    }
}
