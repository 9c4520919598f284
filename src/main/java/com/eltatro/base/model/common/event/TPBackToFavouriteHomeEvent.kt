package com.eltatro.base.model.common.event

/**
 * Posted when a page opened from the favourites home closes, so the home can reload; source says
 * which page it was.
 */
class TPBackToFavouriteHomeEvent {
    var source: Source? = null

    enum class Source {
        FAVOURITE_ROUTE
    }
}
