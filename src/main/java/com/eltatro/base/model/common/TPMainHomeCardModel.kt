/*
 * One home feed card. The cardType string picks one of six item types through getItemType, and
 * each kind of content sits in its own nullable field.
 */
package com.eltatro.base.model.common

import app.list.expandable.ListItem
import com.eltatro.base.model.business.TrainBannerModel
import com.eltatro.base.model.business.TrainImageUrlModel
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.business.TrainProductModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPMainHomeCardModel : TrainPalBaseModel(), ListItem {
    /**
     * The values run 1 to 6, and 0 is left free for the fallback in getItemType.
     */
    companion object {
        const val TYPE_SEARCH_LIST = 1
        const val TYPE_GARVORIA = 2
        const val TYPE_FEATURED_VOUCHERS = 3
        const val TYPE_BANNER = 4
        const val TYPE_IMAGE_JUMP_URL = 5
        const val TYPE_PRODUCT = 6
    }

    var cardType: String? = null
    var searchData: TPMainSearchDataModel? = null
    var garvoriaData: TPMainGarvoriaDataModel? = null
    var vouchersData: List<TPMainVouchersDataModel>? = null
    var bannerData: List<TrainBannerModel>? = null
    var imageData: TrainImageUrlModel? = null
    var productData: TrainProductModel? = null
    /**
     * The match is exact and case-sensitive, so "BANNER" gives 4, while "banner", an unknown
     * string or null gives 0.
     */
    override fun getItemType() = when (cardType) {
        "SEARCH_LIST" -> TYPE_SEARCH_LIST
        "GARVORIA" -> TYPE_GARVORIA
        "FEATURED_VOUCHERS" -> TYPE_FEATURED_VOUCHERS
        "BANNER" -> TYPE_BANNER
        "IMAGE_JUMP_URL" -> TYPE_IMAGE_JUMP_URL
        "PRODUCT" -> TYPE_PRODUCT
        else -> 0
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4504);
        val clone = super.clone();
        AppMethodBeat.o(4504);
        return clone;
    }
}
