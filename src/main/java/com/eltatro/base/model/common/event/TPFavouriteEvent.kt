/*
 * A mutable event carrying a favourite, a favourites list and an action; reading an unset property
 * throws.
 */
package com.eltatro.base.model.common.event

import com.eltatro.base.model.common.TPFavouriteModel

class TPFavouriteEvent{
    lateinit var favouriteModel:TPFavouriteModel
    lateinit var favouriteList: ArrayList<TPFavouriteModel>
    lateinit var favouriteBackAction:String
}
