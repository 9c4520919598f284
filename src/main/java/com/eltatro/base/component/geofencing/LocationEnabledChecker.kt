/*
 * Reports whether location services are on by asking the system LocationManager about its GPS and
 * network providers. It returns true when either provider is enabled.
 */
package com.eltatro.base.component.geofencing

import android.content.Context
import android.location.LocationManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * 位置服务开启判断
 */
object LocationEnabledChecker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isLocationEnabled(context: Context): Boolean {
        AppMethodBeat.i(1253);
        // When a patch handles the call, its result is cast to Boolean and returned in place of
        // the provider check.
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 20087,
            arrayOf<Class<*>>(Context::class.java))
        if (proxyResult.isSupported) {
            val result = proxyResult.result as Boolean
            AppMethodBeat.o(1253);
            return result;
        }
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled: Boolean
        var networkEnabled: Boolean
        gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        AppMethodBeat.o(1253);
        // Either provider is enough: GPS off with network on gives true, and the result is false
        // only when both providers are off.
        return gpsEnabled || networkEnabled
    }
}
