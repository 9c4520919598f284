/*
 * Wraps one home-screen card for a multi-type adapter. The cardType string chooses the item type,
 * and getItemType maps it to one of the companion constants. Nothing links the three payload
 * fields to cardType, so a card may carry data for any type or for none. The payload that matches
 * the item type may still be null.
 */
package com.eltatro.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.eltatro.train.model.business.TrainPalBaseModel

class TPMainHomeCardModel : TrainPalBaseModel(), MultiItemEntity {
    private var searchData: TPMainSearchDataModel? = null
    private var garvoriaData: TPMainGarvoriaDataModel? = null
    /**
     * A null list and an empty list stay distinct here, because nothing turns one into the other.
     */
    private var vouchersData: List<TPMainVouchersDataModel>? = null
    private var cardType: String? = null

    fun getSearchData(): TPMainSearchDataModel? {
        return searchData
    }

    fun setSearchData(value: TPMainSearchDataModel?){
        searchData = value
    }

    fun getGarvoriaData(): TPMainGarvoriaDataModel? {
        return garvoriaData
    }

    fun setGarvoriaData(value: TPMainGarvoriaDataModel?){
        garvoriaData = value
    }

    fun getVouchersData(): List<TPMainVouchersDataModel>? {
        return vouchersData
    }

    fun setVouchersData(value: List<TPMainVouchersDataModel>?){
        vouchersData = value
    }

    fun getCardType(): String? {
        return cardType
    }

    /**
     * getItemType reads cardType on every call, so a new value changes the item type right away.
     */
    fun setCardType(value: String?){
        cardType = value
    }

    companion object {
        /**
         * The constants start at 1, which leaves 0 free for getItemType's fallback.
         */
        const val TYPE_SEARCH_LIST = 1
        const val TYPE_GARVORIA = 2
        const val TYPE_FEATURED_VOUCHERS = 3
    }

    // Maps the server card type to the adapter item type; unknown or missing types give 0
    override fun getItemType(): Int {
        // Matching is exact and case-sensitive. For example, "garvoria" or a null cardType gives
        // 0.
        return when (cardType) {
            "SEARCH_LIST" -> TYPE_SEARCH_LIST
            "GARVORIA" -> TYPE_GARVORIA
            "FEATURED_VOUCHERS" -> TYPE_FEATURED_VOUCHERS
            else -> 0
        }
    }
}
