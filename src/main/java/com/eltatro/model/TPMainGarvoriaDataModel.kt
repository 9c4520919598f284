/*
 * Carries one garvoria offer's code, period, title, name, two amounts and cover image URL through
 * plain get and set pairs on private fields, with no checks or derived values. A
 * TPMainHomeCardModel holds one of these in its garvoriaData field.
 */
package com.eltatro.model

import com.eltatro.train.model.business.TrainPalBaseModel

/**
 * Holds garvoria offer fields. Every field is nullable and starts null, so an unset value must be
 * told apart from 0 or an empty string.
 */
class TPMainGarvoriaDataModel : TrainPalBaseModel() {
    private var garvoRiaCode: String? = null
    private var periodTime: Int? = null
    private var title: String? = null
    private var garvoriaName: String? = null
    /**
     * originAmount and discountAmount are stored separately. Nothing here compares them or works
     * out a price from them.
     */
    private var originAmount: Double? = null
    private var discountAmount: Double? = null
    private var coverImageUrl: String? = null

    fun getGarvoRiaCode(): String? {
        return garvoRiaCode
    }

    /**
     * Each setter stores the value as given, so passing null returns a field to its unset state.
     */
    fun setGarvoRiaCode(value: String?){
        garvoRiaCode = value
    }

    fun getPeriodTime(): Int? {
        return periodTime
    }

    fun setPeriodTime(value: Int?){
        periodTime = value
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(value: String?){
        title = value
    }

    fun getGarvoriaName(): String? {
        return garvoriaName
    }

    fun setGarvoriaName(value: String?){
        garvoriaName = value
    }

    fun getOriginAmount(): Double? {
        return originAmount
    }

    fun setOriginAmount(value: Double?){
        originAmount = value
    }

    fun getDiscountAmount(): Double? {
        return discountAmount
    }

    fun setDiscountAmount(value: Double?){
        discountAmount = value
    }

    fun getCoverImageUrl(): String? {
        return coverImageUrl
    }

    fun setCoverImageUrl(value: String?){
        coverImageUrl = value
    }
}
