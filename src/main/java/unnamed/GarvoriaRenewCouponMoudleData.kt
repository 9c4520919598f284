/*
 * Carries the texts for a renewal coupon popup, its two buttons and a jump URL, plus a card list.
 * Every field may be null, and only the card list can be reassigned.
 */
package unnamed

import com.eltatro.base.model.business.TrainPalBaseModel

data class GarvoriaRenewCouponMoudleData(
    val cardName: String?,
    val cardCode: String?,
    val discountRatio: String?,
    val discountRatioDesc: String?,
    val title: String?,
    val popupTitle: String?,
    val popupDesc: String?,
    val renewButtonDesc: String?,
    val otherButtonDesc: String?,
    val jumpUrl: String?,
    var cardInfoList: List<CardInfo>?) : TrainPalBaseModel() {

    /**
     * Makes the base clone public; the result is typed Any, so callers must cast it.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }


}
