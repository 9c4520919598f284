/*
 * Carries a favourites list that starts null, so receivers must handle both a null list and an
 * empty one.
 */
package com.eltatro.base.model.common.event

import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.common.TPFavouriteModel

class TPIndexFavouriteEvent : TrainPalBaseModel() {
    var favouriteList: ArrayList<TPFavouriteModel>? = null
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
