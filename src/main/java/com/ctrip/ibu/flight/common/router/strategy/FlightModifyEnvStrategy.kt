/*
 * Switches network and tracking environment settings from a deep link, but only in debug builds;
 * release builds return at once. A type of UBT_prod or UBT_reset only sets or clears the
 * ibu_ubt_env_is_prd flag and shows a toast. Any other type, or none, moves the app to the FAT
 * network environment, writes payment environment values and the SOTP-over-HTTP flag, then shows a
 * toast.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle

import com.ctrip.ibu.flight.tools.extensions.toast
import com.ctrip.ibu.network.env.IbuNetworkEnv
import com.ctrip.ibu.network.env.IbuNetworkEnvManager
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory
import com.ctrip.ibu.utility.ContextHolder

import ctrip.android.basebusiness.env.Env
import ctrip.foundation.storage.CTKVStorage

class FlightModifyEnvStrategy : AbsFlightRouterStrategy("flightModifyEnv") {
    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {
        // In release builds it still returns true, reporting the link as handled while changing
        // nothing.
        if (!ContextHolder.sDebug) {
            return true
        }

        val type = bundle?.getString("type")

        if ("UBT_prod" == type) {
            val sp = SesistentFactory.obtain(ContextHolder.sContext, "ibu_network_env")
            sp.putBoolean("ibu_ubt_env_is_prd", true)

            "UBT_prod".toast()
            return true
        } else if ("UBT_reset" == type) {
            val sp = SesistentFactory.obtain(ContextHolder.sContext, "ibu_network_env")
            sp.putBoolean("ibu_ubt_env_is_prd", false)

            "UBT_reset".toast()

            return true
        }

        // This point is reached for any type other than the two UBT values, including when there
        // is no bundle.
        Env.saveNetworkEnv(Env.eNetworkEnvType.FAT)

        IbuNetworkEnvManager.setIbuNetworkEnv(IbuNetworkEnv("fws", "fat90"))

        SesistentFactory.obtain(ContextHolder.sContext, "ctrip.store.main").putInt("KeyCTPayEnv", 2)
        SesistentFactory.obtain(ContextHolder.sContext, "ctrip.store.main").putString("keyctPaySubEnv", "fat18")

        CTKVStorage.getInstance().setString("BaseNetworkHttpOverTcpStorageSP", "disable_sotp_over_http", "true")


        "ENV: FAT ,TCP: Close".toast()

        return true
    }

}
