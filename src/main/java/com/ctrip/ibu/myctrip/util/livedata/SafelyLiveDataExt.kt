/*
 * Re-sends the current value of a SafelyMutableLiveData by assigning it to itself, so the setter
 * runs again even though the value has not changed.
 */
package com.ctrip.ibu.myctrip.util.livedata

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun <T> SafelyMutableLiveData<T>.replay() {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 17773, arrayOf<Class<*>>(SafelyMutableLiveData::class.java))
    if (patchProxyResult.isSupported) {
        return
    }
    this.value = this.value
}
