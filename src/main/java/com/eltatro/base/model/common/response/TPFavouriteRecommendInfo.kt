/*
 * Serializable block of recommended journeys under an optional title.
 */
package com.eltatro.base.model.common.response

import com.eltatro.base.model.common.TPFavouriteDataModel

import java.io.Serializable
import java.util.ArrayList

class TPFavouriteRecommendInfo: Serializable {
    var title: String?=null
    var recommendList: List<TPFavouriteDataModel>?=ArrayList()

    /**
     * True both when recommendList is null and when it has no entries.
     */
    fun isEmpty(): Boolean {
        return recommendList.isNullOrEmpty()
    }
}
