/*
 * Contract for recording that the app is leaving for a given third-party payment type.
 */
package ctrip.android.pay.third.interfaces

interface ICommon {

    fun recordAppLeaveScene(thirdPayType: String)
}
