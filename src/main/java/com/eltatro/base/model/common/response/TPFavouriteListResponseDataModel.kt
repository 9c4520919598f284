/*
 * Favourite-list response payload holding the saved journeys plus an optional recommendation
 * block.
 */
package com.eltatro.base.model.common.response

import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.common.TPFavouriteDataModel

import java.util.ArrayList

class TPFavouriteListResponseDataModel:TrainPalBaseModel(){
    /**
     * Starts as an empty list rather than null, but stays nullable, so callers must still check
     * for null.
     */
    var journeyInfoList:List<TPFavouriteDataModel>?= ArrayList()
    var recommendJourneyInfo: TPFavouriteRecommendInfo?=null

    override fun clone(): Any {
        return super.clone()
    }
}
