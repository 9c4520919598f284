/*
 * Satisfies ICommon, with recordAppLeaveScene ignoring the pay type it receives.
 */
package app.pay.impl

import ctrip.android.pay.third.interfaces.ICommon

class CommonPayImpl : ICommon {

    override fun recordAppLeaveScene(thirdPayType: String) {
        // 空实现
    }
}
