/*
 * Response payload for adding a favourite journey that declares no fields of its own.
 */
package com.eltatro.base.model.common.response

import com.eltatro.base.model.business.TrainPalBaseModel

class TPAddFavouriteJourneyResponseDataModel: TrainPalBaseModel(){

    override fun clone(): Any {
        return super.clone()
    }
}
