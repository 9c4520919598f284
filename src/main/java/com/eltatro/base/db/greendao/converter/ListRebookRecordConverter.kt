/*
 * Stores a List<RebookRecordModel> as JSON text in a greenDAO column and rebuilds the list when a
 * row is loaded. Either conversion may be answered by a Robust patch through changeQuickRedirect.
 * When no patch applies, a new Gson instance serialises or parses, and Matrix AppMethodBeat marks
 * bracket the method.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.RebookRecordModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ListRebookRecordConverter : PropertyConverter<List<RebookRecordModel>?, String?> {

    override fun convertToDatabaseValue(entityProperty: List<RebookRecordModel>?): String? {
        AppMethodBeat.i(66789)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5907, arrayOf<Class<*>>(List::class.java), String::class.java)
        if (result.isSupported) {
            val str = result.result as String?
            AppMethodBeat.o(66789)
            return str
        }
        // A null list is kept as a null column value, distinct from an empty list, which becomes
        // "[]".
        val json = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(66789)
        return json
    }

    override fun convertToEntityProperty(databaseValue: String?): List<RebookRecordModel>? {
        AppMethodBeat.i(66788)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5906, arrayOf<Class<*>>(String::class.java), List::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            val list = result.result as List<RebookRecordModel>?
            AppMethodBeat.o(66788)
            return list
        }
        val fromJson: List<RebookRecordModel>? = if (databaseValue == null) null
        else Gson().fromJson(databaseValue, object : TypeToken<List<RebookRecordModel>>() {}.type)
        AppMethodBeat.o(66788)
        return fromJson
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
