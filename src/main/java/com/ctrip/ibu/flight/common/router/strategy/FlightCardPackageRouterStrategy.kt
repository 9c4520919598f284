/*
 * Opens the passenger card package screen, turning an underscore-separated ID list from the deep
 * link into an integer list extra.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ctrip.ibu.flight.module.passengerpackage.view.FlightPassengerCardPackageActivity
import com.ctrip.ibu.framework.router.routertools.tools.IBURouterDispatcher
import com.ctrip.ibu.utility.TransferUtil

class FlightCardPackageRouterStrategy : AbsFlightRouterStrategy("passengercardpackage") {
    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {
        val intent = Intent(context, FlightPassengerCardPackageActivity::class.java)
        // Without a bundle the activity still starts with no extras, and the method returns true
        // either way.
        bundle?.let { params ->
            val passengerIDs = arrayListOf<Int>()
            val keyPassengerIds = params.getString("passengerids")
            if (!keyPassengerIds.isNullOrEmpty()) {
                // For example, a 'passengerids' value of '12_34' yields the list [12, 34].
                val passengerIdArray = keyPassengerIds.split("_")
                if (passengerIdArray.isNotEmpty()) {
                    passengerIdArray.forEach {
                        passengerIDs.add(TransferUtil.parseInteger(it))
                    }
                }
            }
            // The list is put even when empty, so the activity finds the key whenever a bundle was
            // given.
            intent.putExtra("KeyFlightPassengerIDs", passengerIDs)
            IBURouterDispatcher.identifyContext(intent, params)
        }
        context.startActivity(intent)
        return true
    }
}
