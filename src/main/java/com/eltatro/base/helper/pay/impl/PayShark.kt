/*
 * Supplies localized pay texts from the Shark localization library. getConfig builds a SharkConfig
 * for the SHARK_APPID application with default values turned off and the locale set from
 * IBULocaleManager's current lauangeCode. getString looks keys up under the same application id,
 * so both paths read from one text set.
 */
package com.eltatro.base.helper.pay.impl

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.pay.base.shark.IShark
import ctrip.android.pay.base.shark.SharkConfig
import ctrip.android.pay.base.shark.SharkTextProvider
import ctrip.foundation.util.LogUtil

class PayShark : IShark, SharkTextProvider {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val SHARK_APPID = "YOUR_SHARK_APP_ID"

    override fun getConfig(): SharkConfig? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, PayShark.changeQuickRedirect, false, 6543, arrayOf<Class<*>>(), SharkConfig::class.java)
        if (result.isSupported) {
            return result.result as SharkConfig?
        }
        return SharkConfig.Builder().setApplicationId(SHARK_APPID).setUseDefaultValue(false).setLocale(IBULocaleManager.getInstance().getCurrentLocale().lauangeCode).build()
    }

    override fun getString(key: String, vararg args: String): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(key, args), this, PayShark.changeQuickRedirect, false, 6544, arrayOf(String::class.java, Array<String>::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        LogUtil.d("SharkGet", "开始读取Shark:$key")
        // Format arguments are spread unchanged into the lookup, and the debug log above records
        // only the key.
        return Shark.getStringWithAppid(SHARK_APPID, key, *args)
    }
}
