/*
 * Stores and reads string settings in one named store through PayStorage. Blank keys are never
 * written, and reading one gives null.
 */
package ctrip.android.pay.base.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PaySettingUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Name of the store that every setting in this object shares.
     */
    private const val SETTING_SP = "ctrip_payment_setting"

    fun getSetting(key: String?, defaultValue: String?): String? {
        val patchRedirect = PatchProxy.proxy(arrayOf(key, defaultValue), this, changeQuickRedirect, false, 45460, arrayOf(String::class.java, String::class.java))
        if (patchRedirect.isSupported) return patchRedirect.result as String?
        return if (key.isNullOrBlank()) {
            null
        } else PayStorage.getString2(SETTING_SP, key, defaultValue) ?: defaultValue
    }

    fun putSetting(key: String?, value: String?) {
        if (PatchProxy.proxy(arrayOf(key, value), this, changeQuickRedirect, false, 45459, arrayOf(String::class.java, String::class.java)).isSupported) return
        // Blank keys are ignored, so nothing is written under them.
        if (key.isNullOrBlank()) return
        PayStorage.putString(SETTING_SP, key, value)
    }
}
