/*
 * Entry point for flight deep links, turning a page name and a parameter bundle into navigation. A
 * call to goTo may first launch one of two passenger activities directly. It then normalises the
 * page name, applies any requested currency, and hands the request to a chain of strategies that
 * getRouterStrategy builds from scratch. Each strategy checks the name against its own page type
 * and either handles the request or passes it on, so the Boolean result tells the caller whether
 * any strategy took it. Exceptions thrown inside the chain are reported rather than propagated.
 */
package com.ctrip.ibu.flight.common.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ctrip.ibu.flight.common.router.strategy.AbsFlightRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightCabinPageRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightCardPackageRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightCleanStorageRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightListRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightMainRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightMapSearchRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightMarsRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightModifyEnvStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightOpenUrlRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightOrderDetailRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightPriceAlertListRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightReplayRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightStatusDetailRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightStatusRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightTelRouterStrategy
import com.ctrip.ibu.flight.common.router.strategy.FlightUniversalLinkRouterStrategy
import com.ctrip.ibu.flight.module.passengerpackage.view.FlightAddPassengerCardActivity
import com.ctrip.ibu.flight.module.passengerpackage.view.FlightPassengerCardPackageActivity
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyUtil
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import java.util.Locale

object FlightModuleRouter {
    /**
     * [getRouterStrategy]
     * 链式处理机，遍历策略
     * 每个页面的路由策略，继承 [AbsFlightRouterStrategy] 并注册到 责任链中
     * **/
    private fun getRouterStrategy(): AbsFlightRouterStrategy {
        // A new chain is built on every call, so no strategy state survives between navigations.
        // Only the head node is returned; the rest are reachable only through each node's next
        // link.
        val mapSearchRouterStrategy = FlightMapSearchRouterStrategy()
        val marsRouterStrategy = FlightMarsRouterStrategy()
        val mainRouterStrategy = FlightMainRouterStrategy()
        val listRouterStrategy = FlightListRouterStrategy()
        val cabinRouterStrategy = FlightCabinPageRouterStrategy()
        val statusDetailRouterStrategy = FlightStatusDetailRouterStrategy()
        val orderDetailRouterStrategy = FlightOrderDetailRouterStrategy()
        val statusRouterStrategy = FlightStatusRouterStrategy()
        val telRouterStrategy = FlightTelRouterStrategy()
        val cardPackageRouterStrategy = FlightCardPackageRouterStrategy()
        val universalLinkRouterStrategy = FlightUniversalLinkRouterStrategy()
        val cleanStorageRouterStrategy = FlightCleanStorageRouterStrategy()
        val modifyEnvStrategy = FlightModifyEnvStrategy()
        val priceAlertListRouterStrategy = FlightPriceAlertListRouterStrategy()
        val replayRouterStrategy = FlightReplayRouterStrategy()
        val openUrlRouterStrategy = FlightOpenUrlRouterStrategy()

        // Each appendNextRouter call returns the node it attached, so this call chain links the
        // strategies one after another in exactly this order. Lookup walks from the head and stops
        // at the first strategy whose page type matches.
        mapSearchRouterStrategy.appendNextRouter(marsRouterStrategy)
            .appendNextRouter(mainRouterStrategy)
            .appendNextRouter(listRouterStrategy)
            .appendNextRouter(cabinRouterStrategy)
            .appendNextRouter(statusDetailRouterStrategy)
            .appendNextRouter(orderDetailRouterStrategy)
            .appendNextRouter(statusRouterStrategy)
            .appendNextRouter(telRouterStrategy)
            .appendNextRouter(cardPackageRouterStrategy)
            .appendNextRouter(universalLinkRouterStrategy)
            .appendNextRouter(cleanStorageRouterStrategy)
            .appendNextRouter(modifyEnvStrategy)
            .appendNextRouter(priceAlertListRouterStrategy)
            .appendNextRouter(replayRouterStrategy)
            .appendNextRouter(openUrlRouterStrategy)
        return mapSearchRouterStrategy
    }

    /**
     * Switches the app currency when the bundle carries a 'cur' value that differs, ignoring case,
     * from the current one. For example, 'usd' against a current 'USD' does nothing. An
     * unrecognised code, for which getCurrency returns null, leaves the currency unchanged.
     */
    private fun validateCurrency(page: String, bundle: Bundle?) {
        val cur = bundle?.getString("cur")
        if (cur.isNullOrEmpty()) {
            return
        }

        if (!FlightCurrencyUtil.getCurrentCurrencyName().equals(cur, ignoreCase = true)) {
            val currency = FlightCurrencyUtil.getCurrency(cur)
            if (currency != null) {
                IBUCurrencyManager.getInstance().setCurrency(
                    currency,
                    IBUCurrencyManager.getInstance().currentCurrency
                )
            }
        }
    }

    /**
     * [goTo] 跳转方法，路由走具体的处理器
     * */
    fun goTo(context: Context?, page: String?, params: Bundle?) : Boolean {
        var result = false
        // String?.equals accepts a null page and then yields false. Launching a passenger activity
        // here does not set result, and the page still runs through the strategy chain below.
        if (page.equals("travelersPage", true)) {
            context?.startActivity(Intent(context, FlightAddPassengerCardActivity::class.java))
        } else if (page.equals("travelersPagePackage", true)) {
            context?.startActivity(Intent(context, FlightPassengerCardPackageActivity::class.java))
        }
        // Used only as extra context in the exception report.
        val url = params?.getString("originalURL") ?: ""
        if (context != null && !page.isNullOrEmpty()) {
            // Trimming and lowercasing with Locale.US make, for example, ' FlightCabin ' match the
            // 'flightcabin' strategy regardless of the device's locale casing rules.
            val urlSchema = page.trim().lowercase(Locale.US)
            // The currency is applied before dispatch, so it changes even when no strategy matches
            // the page.
            validateCurrency(urlSchema, params)
            try {
                result = getRouterStrategy().goTo(context, urlSchema, params)
            } catch (e: Exception) {
                // Any failure inside a strategy is reported with the raw page and URL, and result
                // stays false.
                IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Flight, "ibu_flt_deeplink_exception")
                        .addException(e)
                        .setExtra(mapOf("page" to page, "url" to url))
                        .get()
                )
            }
        }
        return result
    }
}
