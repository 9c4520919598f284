/*
 * Converts a List<Long> to and from a JSON array string for a greenDAO column. Each method lets
 * the Robust proxy answer from a patch first, then falls back to Gson, with Matrix AppMethodBeat
 * entry and exit marks around the whole call.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ListLongConverter : PropertyConverter<List<Long>?, String?> {

    public override fun convertToDatabaseValue(entityProperty: List<Long>?): String? {
        AppMethodBeat.i(66781)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5899, arrayOf<Class<*>>(List::class.java), String::class.java)
        if (result.isSupported) {
            val str = result.result as String?
            AppMethodBeat.o(66781)
            return str
        }
        // For example, listOf(3L, 7L) is stored as "[3,7]" and an empty list as "[]", which reads
        // back as an empty list rather than null.
        val json = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(66781)
        return json
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Long>? {
        AppMethodBeat.i(66780)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5898, arrayOf<Class<*>>(String::class.java), List::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            val list = result.result as List<Long>?
            AppMethodBeat.o(66780)
            return list
        }
        val fromJson: List<Long>? = if (databaseValue == null) null
        else Gson().fromJson(databaseValue, object : TypeToken<List<Long>>() {}.type)
        AppMethodBeat.o(66780)
        return fromJson
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
