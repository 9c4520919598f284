/*
 * Saves a list of FeeItemInfo as one JSON array string in a greenDAO column and restores it on
 * load. A Robust patch may answer either call first. Otherwise Gson does the work, and a TypeToken
 * carries the element type for reading.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.db.greendao.entity.FeeItemInfo
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ListFeeItemInfoConverter : PropertyConverter<List<FeeItemInfo>?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): List<FeeItemInfo>? {
        AppMethodBeat.i(66776)
        // The proxy is given the raw List class as the return type, so the element type of a
        // patched result goes unchecked until the items are used.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5894, arrayOf<Class<*>>(String::class.java), List::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            val list = result.result as List<FeeItemInfo>?
            AppMethodBeat.o(66776)
            return list
        }
        val fromJson: List<FeeItemInfo>? = if (databaseValue == null) null
        else Gson().fromJson(databaseValue, object : TypeToken<List<FeeItemInfo>>() {}.type)
        AppMethodBeat.o(66776)
        return fromJson
    }

    override fun convertToDatabaseValue(entityProperty: List<FeeItemInfo>?): String? {
        AppMethodBeat.i(66777)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5895, arrayOf<Class<*>>(List::class.java), String::class.java)
        if (result.isSupported) {
            val str = result.result as String?
            AppMethodBeat.o(66777)
            return str
        }
        val toJson = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(66777)
        return toJson
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
