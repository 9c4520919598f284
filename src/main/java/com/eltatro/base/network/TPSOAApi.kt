package com.eltatro.base.network

import com.app.lib.network.api.Api

/**
 * The SOA services that the list and favourite requests of this package call, by service code and
 * operation name (the same pairs as ApiEndpoints).
 */
object TPSOAApi {
    @JvmField
    val GET_TRAIN_SEARCH_LIST = Api(29495, "searchList")

    @JvmField
    val GET_BUS_SEARCH_LIST = Api(29495, "searchBusList")

    @JvmField
    val GET_TRAIN_FULL_SEARCH_LIST = Api(29495, "loadFullSearchList")

    @JvmField
    val SAVE_FAVOURITE_JOURNEY = Api(29495, "saveFavouriteJourney")

    @JvmField
    val DELETE_FAVOURITE = Api(29495, "deleteFavouriteJourney")

    @JvmField
    val GET_FAVOURITE_LIST = Api(29495, "getJourneyList")
}
