/*
 * Converts a TrainSplitJourneyModeModel to and from the JSON string greenDAO keeps in its column.
 * The greenDAO overrides take Any, cast it and call the typed overloads, where Gson reads or
 * writes the JSON. Before its own body, each method gives a Robust patch the chance to answer, and
 * AppMethodBeat.i/o with a shared id marks entry and exit on every path.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.split.TrainSplitJourneyModeModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

@SuppressWarnings("unused")
class TrainSplitJourneyModeModelConverter : PropertyConverter<Any, Any> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
    * 转为对象值
    */
    override fun convertToEntityProperty(databaseValue: Any?): Any? {
        AppMethodBeat.i(66858)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5976,
                arrayOf<Class<*>>(Any::class.java), Any::class.java)
        // If a patch handles the call, its result is returned as is and the conversion below is
        // skipped.
        if (patch.isSupported) {
            AppMethodBeat.o(66858)
            return patch.result
        }
        // The String? cast makes the typed overload the target rather than this method itself.
        var result =   convertToEntityProperty(databaseValue as String?)
        AppMethodBeat.o(66858)
        return result
    }

    /**
    * 转为字符串
    */
    override fun convertToDatabaseValue(entityProperty: Any?): Any? {
        AppMethodBeat.i(66859)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5977,
                arrayOf<Class<*>>(Any::class.java), Any::class.java)
        if (patch.isSupported) {
            AppMethodBeat.o(66859)
            return patch.result
        }
        // A value of any other class fails this cast before any JSON is written.
        var result =   convertToDatabaseValue(entityProperty as TrainSplitJourneyModeModel?)
        AppMethodBeat.o(66859)
        return result
    }

    /**
    * 转为对象值
    */
    fun convertToEntityProperty(databaseValue: String?): TrainSplitJourneyModeModel? {
        AppMethodBeat.i(66856)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5974,
                arrayOf<Class<*>>(String::class.java), TrainSplitJourneyModeModel::class.java)
        if (patch.isSupported) {
            AppMethodBeat.o(66856)
            return patch.result as TrainSplitJourneyModeModel?
        }
        var result =   databaseValue?.let {
            // Runs only for a non-null string; Gson throws on text that is not valid JSON for this
            // model.
            Gson().fromJson(databaseValue, TrainSplitJourneyModeModel::class.java)
        }
        AppMethodBeat.o(66856)
        return result
    }

    /**
    * 转为字符串
    */
    fun convertToDatabaseValue(entityProperty: TrainSplitJourneyModeModel?): String? {
        AppMethodBeat.i(66857)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5975,
                arrayOf<Class<*>>(TrainSplitJourneyModeModel::class.java), String::class.java)
        if (patch.isSupported) {
            AppMethodBeat.o(66857)
            return patch.result as String?
        }
        // Null input gives null output, so the column stays empty.
        var result =   entityProperty?.let { Gson().toJson(entityProperty) }
        AppMethodBeat.o(66857)
        return result
    }
}
