/*
 * Holds one translation entry: app id, key, current value and locale, plus whether it was parsed
 * from tagged server text. The setters of appid, sharkKey and locale first offer the new value to
 * PatchProxy and keep the old value when the proxy handles it. sharkValue and isFromServer are
 * plain properties that are set directly.
 */
package com.ctrip.ibu.localization.shark.sharkeditor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EditKeyStore(
    appid: String,
    sharkKey: String,
    sharkValue: String?,
    locale: String,
    isFromServer: Boolean = false
) {

    /** appid */
    var appid: String = appid
    set(value){
        if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 16329, arrayOf<Class<*>>(String::class.java)).isSupported){
            return
        }
        field = value
    }

    /** key */
    var sharkKey: String = sharkKey
    set(value){
        if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 16330, arrayOf<Class<*>>(String::class.java)).isSupported){
            return
        }
        field = value
    }

    /** 当前string值 */
    var sharkValue: String? = sharkValue

    /** 当前locale*/
    var locale: String = locale
    set(value){
        if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 16331, arrayOf<Class<*>>(String::class.java)).isSupported){
            return
        }
        field = value
    }

    /** 是否是在服务器上的string */
    var isFromServer: Boolean = isFromServer

    /**
     * Shared by all instances, since the setters read it from the companion.
     */
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
