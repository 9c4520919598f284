/*
 * Stores a ContactInfo property in a greenDAO text column as JSON and rebuilds it on load, both
 * ways through a fresh Gson instance. Each method first hands its argument to the Robust patch
 * proxy and returns the proxy's value when an installed patch supports the call.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.db.greendao.entity.ContactInfo
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ContactInfoConverter : PropertyConverter<ContactInfo?, String?> {

    override fun convertToDatabaseValue(entityProperty: ContactInfo?): String? {
        AppMethodBeat.i(66765)
        // While changeQuickRedirect is null, the proxy reports the call as unsupported and the
        // Gson branch below runs.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5883, arrayOf<Class<*>>(ContactInfo::class.java), String::class.java)
        if (result.isSupported) {
            val str = result.result as String?
            AppMethodBeat.o(66765)
            return str
        }
        val json = if (entityProperty == null) null else Gson().toJson(entityProperty)
        // The exit mark comes before each return, so every i call is matched by one o call.
        AppMethodBeat.o(66765)
        return json
    }

    override fun convertToEntityProperty(databaseValue: String?): ContactInfo? {
        AppMethodBeat.i(66764)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5882, arrayOf<Class<*>>(String::class.java), ContactInfo::class.java)
        if (result.isSupported) {
            val contactInfo = result.result as ContactInfo?
            AppMethodBeat.o(66764)
            return contactInfo
        }
        // Malformed JSON makes Gson throw, and the exception reaches the greenDAO caller.
        val contactInfo2 = if (databaseValue == null) null else Gson().fromJson(databaseValue, ContactInfo::class.java)
        AppMethodBeat.o(66764)
        return contactInfo2
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
