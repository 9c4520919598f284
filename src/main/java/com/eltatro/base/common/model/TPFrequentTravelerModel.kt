/*
 * Serializable wrapper carrying a FrequentTraveler list with a business type, a source and
 * discount codes, all nullable.
 */
package com.eltatro.base.common.model

import java.io.Serializable

/**常旅*/
class TPFrequentTravelerModel :Serializable{

    var businessType: String? = null
    var passengerList: MutableList<FrequentTraveler>? = null
    var source: String? = null
    var tiDiscountCodeList: MutableList<String>? = null
}
