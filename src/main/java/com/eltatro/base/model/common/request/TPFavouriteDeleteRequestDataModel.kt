/*
 * Payload that identifies which favourite to delete by its nullable Long id.
 */
package com.eltatro.base.model.common.request

import com.eltatro.base.model.business.TrainPalBaseModel

class TPFavouriteDeleteRequestDataModel:TrainPalBaseModel(){
    var id:Long?=null

    override fun clone(): Any {
        return super.clone()
    }
}
