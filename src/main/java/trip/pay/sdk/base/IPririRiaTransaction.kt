/*
 * Contract for a transaction: start it from an Activity, and validate its params.
 */
package trip.pay.sdk.base

import android.app.Activity

import trip.pay.sdk.model.TripExtInfoModel

interface IPririRiaTransaction {

    fun startProcess(activity: Activity)

    fun checkParam(params: String?, extraInfo: TripExtInfoModel?): Boolean
}
