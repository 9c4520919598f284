/*
 * Serves localized payment strings from the Shark library. getConfig builds a SharkConfig with the
 * same appId that getString later passes to Shark.getStringWithAppid, so configuration and lookups
 * refer to one application. The locale comes from IBULocaleManager at the time getConfig is
 * called. Both methods can be replaced through PatchProxy and are bracketed by paired
 * AppMethodBeat calls.
 */
package app.pay.impl

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.pay.base.shark.SharkConfig
import ctrip.android.pay.base.shark.SharkTextProvider
import ctrip.foundation.util.LogUtil

/**
 * get string from shark
 */
class SharkStringProvider : SharkTextProvider {

    private val appId = "SHARK_APP_ID"

    override fun getConfig(): SharkConfig? {
        AppMethodBeat.i(3772)
        val patchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            22926,
            arrayOfNulls<Class<*>?>(0)
        )
        if (patchProxyResult.isSupported) {
            val result = patchProxyResult.result as SharkConfig?
            AppMethodBeat.o(3772)
            return result
        }
        // A new config is built on each call, with default values turned off. The locale is read
        // at build time, so a later locale change is not reflected in a config that was already
        // built.
        val config = SharkConfig.Builder()
            .setApplicationId(appId)
            .setUseDefaultValue(false)
            .setLocale(IBULocaleManager.getInstance().currentLocale.lauangeCode)
            .build()
        AppMethodBeat.o(3772)
        return config
    }

    override fun getString(key: String, vararg args: String): String {
        AppMethodBeat.i(3773)
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(key, args),
            this,
            changeQuickRedirect,
            false,
            22927,
            arrayOf<Class<*>?>(String::class.java, Array<String>::class.java)
        )
        if (patchProxyResult.isSupported) {
            val result = patchProxyResult.result as String
            AppMethodBeat.o(3773)
            return result
        }
        LogUtil.d("SharkGet", "开始读取Shark:$key")
        // The args are spread back into varargs for Shark.
        val stringWithAppid = Shark.getStringWithAppid(appId, key, *args)
        AppMethodBeat.o(3773)
        return stringWithAppid
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
