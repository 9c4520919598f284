/*
 * Represents one journey tag option, numbered 1 for work, 2 for home and 3 for study, with
 * selected and available flags. It maps that number to a label and to two icon strings. The
 * isWork, isHome and isStudy checks drive all three lookups, which test them in that order.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.eltatro.base.model.business.TrainPalBaseModel
import app.config2.FavoriteRouteType

class TPFavouriteJourneyTagModel : TrainPalBaseModel() {

    var isSelected = false
    var isAvailable = true
    /**
     * Starts at 1, so a new instance counts as a work tag.
     */
    var favouriteTagType = 1
    /**
     * Returns a new instance with all three fields set, without changing the receiver.
     */
    fun create(favouriteTagType: Int, isSelected: Boolean, isAvailable: Boolean): TPFavouriteJourneyTagModel {
        val item = TPFavouriteJourneyTagModel()
        item.favouriteTagType = favouriteTagType
        item.isSelected = isSelected
        item.isAvailable = isAvailable
        return item
    }

    /**
     * Any type outside 1 to 3 returns an empty label, including the 0 that
     * TPFavouriteDataModel.journeyTag uses for no tag.
     */
    fun getTagMessage(): String {
        if (isWork) {
            return FavoriteRouteType.getWork()
        }
        if (isHome) {
            return FavoriteRouteType.getHome()
        }
        return if (isStudy) {
            FavoriteRouteType.getStudy()
        } else ""
    }

    /**
     * Returns empty for unknown types so callers can show nothing. smallTagIcon matches it for
     * types 1 to 3 and differs only in this fallback.
     */
    val tagIcon: String
        get() {
            if (isWork) {
                return "\uD83D\uDCBC"
            }
            if (isHome) {
                return "\uD83C\uDFE0"
            }
            return if (isStudy) {
                "\uD83D\uDCDA"
            } else ""
        }
    val smallTagIcon: String
        get() {
            if (isWork) {
                return "\uD83D\uDCBC"
            }
            if (isHome) {
                return "\uD83C\uDFE0"
            }
            if (isStudy) {
                return "\uD83D\uDCDA"
            }
            // Falls back to the work icon for any other tag type
            return "\uD83D\uDCBC"
        }

    val isWork: Boolean
        get() = 1 == favouriteTagType
    val isHome: Boolean
        get() = 2 == favouriteTagType
    val isStudy: Boolean
        get() = 3 == favouriteTagType

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
