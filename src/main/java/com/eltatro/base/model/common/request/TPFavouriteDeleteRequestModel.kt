/*
 * Delete-favourite request that wraps the id payload in nullable Data; clone simply defers to the
 * base class.
 */
package com.eltatro.base.model.common.request

import com.eltatro.base.model.business.TrainPalBaseRequestModel

class TPFavouriteDeleteRequestModel:TrainPalBaseRequestModel(){
    var Data:TPFavouriteDeleteRequestDataModel?=null

    override fun clone(): Any {
        return super.clone()
    }
}
