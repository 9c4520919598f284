/*
 * Holds one renewal notice: discount ratio and type, remaining promo days, texts, light and dark
 * image URLs, a jump URL, and original versus time-limited prices. Every field may be null.
 */
package unnamed

import com.eltatro.base.model.business.TrainPalBaseModel

data class GarvoriaRenewNotice(
    val discountRatio: String?,
    val promoLeftDays: Int?,
    val title: String?,
    val description: String?,
    val priceDiffLightUrl: String?,
    val priceDiffDarkUrl: String?,
    val jumpUrl: String?,
    val originPrice: PriceInfo?,
    val timeLimitedPrice: PriceInfo?,
    val cardTitle: String?,
    val discountType: Int?
) : TrainPalBaseModel() {

    /**
     * Public pass-through to the base clone; callers must cast the Any result.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
