package com.eltatro.base.helper.pay.impl

import ctrip.android.pay.third.interfaces.ICommon

/**
 * Meets ICommon with no behaviour, so thirdPayType is dropped.
 */
class PayCommonImpl: ICommon {
    override fun recordAppLeaveScene(thirdPayType: String) {
        // Leaving the app for a third-party payment is not recorded here.
    }
}
