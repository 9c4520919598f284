/*
 * Favourite-list response built on TPBaseResponse whose nullable data field holds the journeys and
 * recommendation payload.
 */
package com.eltatro.base.model.common.response

import com.eltatro.base.component.network.model.TPBaseResponse

class TPFavouriteListResponseModel:TPBaseResponse(){
    var data:TPFavouriteListResponseDataModel?=null

    override fun clone(): Any {
        return super.clone()
    }
}
