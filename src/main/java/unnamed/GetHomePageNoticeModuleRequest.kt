/*
 * Carries an optional GarvoriaRenewNotice and GarvoriaRenewCouponMoudleData in one
 * TrainPalBaseModel, with clone deferring to the base class.
 */
package unnamed

import com.eltatro.base.model.business.TrainPalBaseModel

class GetHomePageNoticeModuleRequest(
    val garvoriaRenewNotice: GarvoriaRenewNotice?,
    val garvoriaRenewCouponMoudleData: GarvoriaRenewCouponMoudleData?
) : TrainPalBaseModel() {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
