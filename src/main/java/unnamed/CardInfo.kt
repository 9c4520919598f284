/*
 * Holds a card's nullable code and name as a data class whose clone defers to TrainPalBaseModel.
 */
package unnamed

import com.eltatro.base.model.business.TrainPalBaseModel

data class CardInfo(
    val cardCode: String?,
    val cardName: String?
) : TrainPalBaseModel() {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
