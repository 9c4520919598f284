/*
 * Persists a HighLevelOrderInfoModel as JSON text in a greenDAO column. convertToDatabaseValue
 * serialises it with Gson, and convertToEntityProperty deserialises the stored string. Before
 * either does so, the Robust proxy may answer the call from a patch, and a Matrix AppMethodBeat
 * entry and exit mark brackets each method.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.HighLevelOrderInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class HighLevelOrderInfoConverter : PropertyConverter<HighLevelOrderInfoModel?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): HighLevelOrderInfoModel? {
        AppMethodBeat.i(66772)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5890, arrayOf<Class<*>>(String::class.java), HighLevelOrderInfoModel::class.java)
        // A supported result is cast to the declared return type, so a patch must return a
        // HighLevelOrderInfoModel or null.
        if (result.isSupported) {
            val highLevelOrderInfoModel = result.result as HighLevelOrderInfoModel?
            AppMethodBeat.o(66772)
            return highLevelOrderInfoModel
        }
        // An empty string also yields null here, since Gson returns null for empty input, while
        // malformed non-empty text throws.
        val highLevelOrderInfoModel2 = if (databaseValue == null) null else Gson().fromJson(databaseValue, HighLevelOrderInfoModel::class.java)
        AppMethodBeat.o(66772)
        return highLevelOrderInfoModel2
    }

    override fun convertToDatabaseValue(entityProperty: HighLevelOrderInfoModel?): String? {
        AppMethodBeat.i(66773)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5891, arrayOf<Class<*>>(HighLevelOrderInfoModel::class.java), String::class.java)
        if (result.isSupported) {
            val str = result.result as String?
            AppMethodBeat.o(66773)
            return str
        }
        val json = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(66773)
        return json
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
