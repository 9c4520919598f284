/*
 * Lets greenDAO store a TPOrderPlusBusModel as a JSON string and read it back, using Gson in both
 * directions. The two methods mirror each other. Each enters an AppMethodBeat mark and defers to
 * the Robust patch proxy when it reports support. Otherwise it passes a null through unchanged or
 * converts the value with Gson, and it exits the mark before returning.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TPOrderPlusBusModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

/**
 * Describe:TPOrderPlusBusModel 的转换器
 */
class TPOrderPlusBusModelConverter : PropertyConverter<TPOrderPlusBusModel, String> {
    /**
     * Example: a null column returns null without touching Gson, while a stored JSON object yields
     * a new model with the matching fields set.
     */
    override fun convertToEntityProperty(databaseValue: String?): TPOrderPlusBusModel? {
        AppMethodBeat.i(66836)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5954,
                arrayOf<Class<*>>(String::class.java), TPOrderPlusBusModel::class.java)
        if (result.isSupported) {
            val patched = result.result as TPOrderPlusBusModel?
            AppMethodBeat.o(66836)
            return patched
        }
        if (databaseValue == null) {
            val tPOrderPlusBusModel: TPOrderPlusBusModel? = null
            AppMethodBeat.o(66836)
            return tPOrderPlusBusModel
        }
        val tPOrderPlusBusModel2: TPOrderPlusBusModel? = Gson().fromJson<TPOrderPlusBusModel>(databaseValue, TPOrderPlusBusModel::class.java)
        AppMethodBeat.o(66836)
        return tPOrderPlusBusModel2
    }

    override fun convertToDatabaseValue(entityProperty: TPOrderPlusBusModel?): String? {
        AppMethodBeat.i(66837)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5955,
                arrayOf<Class<*>>(TPOrderPlusBusModel::class.java), String::class.java)
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(66837)
            return patched
        }
        // For a null model this null is returned, and the column is stored as null.
        val json: String? = null
        if (entityProperty == null) {
            AppMethodBeat.o(66837)
            return json
        }
        // Model fields that hold null are left out of the output under Gson's default settings.
        val json2 = Gson().toJson(entityProperty)
        AppMethodBeat.o(66837)
        return json2
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
