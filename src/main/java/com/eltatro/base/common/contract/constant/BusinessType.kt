package com.eltatro.base.common.contract.constant

/**
 * Lines of business on the home search. business is the line that storage, tracking and the
 * search list share (a season ticket is a GB train search, every EU country's train an EU train
 * search); code names the line exactly and is what H5, coupons and the pre-sale config call bizType.
 */
enum class BusinessType(
    val business: String,
    val code: String,
    val countryCode: String,
    val trafficType: String
) {
    GB_TRAIN("gb_train", "gb_train", "GB", "TRAIN"),
    GB_SEASON("gb_train", "gb_season", "GB", "TRAIN"),
    EU_TRAIN("eu_train", "eu_train", "EU", "TRAIN"),
    IT_TRAIN("eu_train", "it_train", "IT", "TRAIN"),
    ES_TRAIN("eu_train", "es_train", "ES", "TRAIN"),
    DE_TRAIN("eu_train", "de_train", "DE", "TRAIN"),
    FR_TRAIN("eu_train", "fr_train", "FR", "TRAIN"),
    AT_TRAIN("eu_train", "at_train", "AT", "TRAIN"),
    JP_TRAIN("jp_train", "jp_train", "JP", "TRAIN"),
    KR_TRAIN("kr_train", "kr_train", "KR", "TRAIN"),
    GB_BUS("gb_bus", "gb_bus", "GB", "BUS"),
    EU_BUS("eu_bus", "eu_bus", "EU", "BUS"),
    FLIGHT("flight", "flight", "", "FLIGHT"),
    HOTEL("hotel", "hotel", "", "HOTEL");

    val bizType: String
        get() = code

    fun isTrain(): Boolean = trafficType == "TRAIN"

    fun isBus(): Boolean = trafficType == "BUS"

    fun isGBLine(): Boolean = countryCode == "GB"

    fun isEUTrainLine(): Boolean = business == EU_TRAIN.business

    fun isJPTrainLine(): Boolean = this == JP_TRAIN

    /**
     * Stored search data is kept per line of business, so a season search shares the GB train's.
     */
    fun storageKey(): String = business

    companion object {
        /** A UK line, given as business or code. */
        fun isUK(businessType: String?): Boolean =
            entries.any { it.isGBLine() && (it.business == businessType || it.code == businessType) }

        fun isUKCoach(businessType: String?): Boolean = businessType == GB_BUS.business

        fun fromBusinessType(businessType: String?): BusinessType? = entries.find { it.code == businessType }

        fun fromBizType(bizType: String?): BusinessType? = entries.find { it.bizType.equals(bizType, true) }

        fun fromName(name: String): BusinessType? = entries.find { it.name.equals(name, true) }

        /** Low-price calendars exist for train lines, not for season tickets. */
        fun supportsLowPrice(businessCode: String?): Boolean =
            fromBusinessType(businessCode)?.let { it.isTrain() && it != GB_SEASON } ?: false

        /** Strike notices are published for the GB and EU rail lines. */
        fun supportsStrikeTip(businessCode: String?): Boolean =
            fromBusinessType(businessCode)?.let { it == GB_TRAIN || it.isEUTrainLine() } ?: false
    }
}
