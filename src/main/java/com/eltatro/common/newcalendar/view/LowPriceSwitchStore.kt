/*
 * Reads the low-price switch from CTKVStorage under a fixed domain and key, with true as the
 * default when nothing is stored. It also seeds a LiveData with that value.
 */
package com.eltatro.common.newcalendar.view

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.storage.CTKVStorage

object LowPriceSwitchStore {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The initial value is read only once, when the object is first used.
     */
    private val lowPriceLiveData: MutableLiveData<Boolean> = MutableLiveData(
        isLowPriceOpen()
    )

    // Stored switch state, enabled by default
    fun isLowPriceOpen(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30624,
            arrayOf<Class<*>>())
        if (result.isSupported) return result.result as Boolean
        return CTKVStorage.getInstance().getBoolean(
            "sp_business_storage",
            "low_price_open_flag",
            true
        )
    }
}
