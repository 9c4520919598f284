/*
 * Favourite-list request payload that declares no fields of its own.
 */
package com.eltatro.base.model.common.request

import com.eltatro.base.model.business.TrainPalBaseModel

class TPFavouriteListRequestDataModel:TrainPalBaseModel(){

    override fun clone(): Any {
        return super.clone()
    }
}
