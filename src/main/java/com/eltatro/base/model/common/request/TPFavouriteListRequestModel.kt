/*
 * Favourite-list request whose nullable Data holds the field-less list payload; clone defers to
 * the base class.
 */
package com.eltatro.base.model.common.request

import com.eltatro.base.model.business.TrainPalBaseRequestModel

class TPFavouriteListRequestModel:TrainPalBaseRequestModel(){
    var Data:TPFavouriteListRequestDataModel?=null

    override fun clone(): Any {
        return super.clone()
    }
}
