/*
 * Holds nullable price, currency, two display strings and a use count as a data class whose clone
 * defers to TrainPalBaseModel.
 */
package unnamed

import com.eltatro.base.model.business.TrainPalBaseModel

data class PriceInfo(
    val price: Int?,
    val currency: String?,
    val displayPrice: String?,
    val displayPriceStr: String?,
    val useNum: Int?
) : TrainPalBaseModel() {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
