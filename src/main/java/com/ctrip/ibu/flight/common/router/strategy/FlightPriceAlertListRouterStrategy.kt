/*
 * Opens the price-alert subscription list for signed-in users only. A signed-in user gets the page
 * at once. Otherwise the login flow starts, and its callback checks the login state again, opening
 * the page only if sign-in succeeded, so a cancelled login opens nothing. A null bundle is
 * accepted, with originalURL treated as empty.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle

import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper
import com.ctrip.ibu.framework.common.business.model.EBusinessTypeV2
import com.ctrip.ibu.framework.common.helpers.AccountManager
import com.ctrip.ibu.framework.common.helpers.account.AccountRouter
import com.ctrip.ibu.framework.common.helpers.account.LoginBundle
import com.ctrip.ibu.framework.router.IRouterCallBack

class FlightPriceAlertListRouterStrategy : AbsFlightRouterStrategy("flightPriceAlertList") {
    override fun doOperate(context: Context, page: String, parameters: Bundle?): Boolean {
        val originURL = parameters?.getString("originalURL").orEmpty()
        if (AccountManager.get().isLogin()) {
            FlightCRNHelper.openSubscribeListPage(context, originURL, parameters)
        } else {
            val loginParams = LoginBundle.Builder()
                .isReturnOrigin(true)
                .isShowRegister(true)
                .type(EBusinessTypeV2.FlightInternational)
                .build()
            AccountRouter.toLogin(context, loginParams, object : IRouterCallBack {
                override fun onResult(operation: String?, identifier: String?, response: Bundle?) {
                    if (AccountManager.get().isLogin()) {
                        FlightCRNHelper.openSubscribeListPage(context, originURL, parameters)
                    }
                }
            })
        }
        // True is returned in both branches, even while login is still pending.
        return true
    }
}
