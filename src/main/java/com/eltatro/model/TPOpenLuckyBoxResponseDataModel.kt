/*
 * Response payload of six nullable fields: four strings describing the prize and two integer
 * deduction codes.
 */
package com.eltatro.model

import com.eltatro.train.model.business.TrainPalBaseModel

class TPOpenLuckyBoxResponseDataModel : TrainPalBaseModel() {
    var PrizeId: String? = null

    var PrizeName: String? = null

    var PrizeValue: String? = null

    var PrizeType: String? = null

    /**
     * Nullable Int, so a missing value stays null rather than becoming zero.
     */
    var DeductionStrategyType: Int? = null

    var DeductionCategory: Int? = null
}
