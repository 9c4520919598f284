/*
 * Stores one TrainPalOrderJourneyModel in a greenDAO column as JSON text and reads it back with
 * Gson. The untyped overrides that greenDAO calls cast their argument and delegate to the typed
 * overloads. Each method can be replaced by a Robust patch through PatchProxy.proxy, and each
 * pairs AppMethodBeat.i and o with one id on both of its return paths.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalOrderJourneyModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

@SuppressWarnings("unused")
class TrainPalOrderJourneyConverter : PropertyConverter<Any, Any> {

    companion object {
        /**
         * Static patch hook shared by all four methods here and passed to every PatchProxy.proxy
         * call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
    * 转为对象值
    */
    override fun convertToEntityProperty(databaseValue: Any?): Any? {
        AppMethodBeat.i(66854)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5972,
                arrayOf<Class<*>>(Any::class.java), Any::class.java)
        if (patch.isSupported) {
            AppMethodBeat.o(66854)
            return patch.result
        }
        // Casting to String? sends the call to the typed overload instead of back into this
        // override; any other value type throws ClassCastException.
        var result =   convertToEntityProperty(databaseValue as String?)
        AppMethodBeat.o(66854)
        return result
    }

    /**
    * 转为字符串
    */
    override fun convertToDatabaseValue(entityProperty: Any?): Any? {
        AppMethodBeat.i(66855)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5973,
                arrayOf<Class<*>>(Any::class.java), Any::class.java)
        if (patch.isSupported) {
            AppMethodBeat.o(66855)
            return patch.result
        }
        // The model type is not generic, so this cast is fully checked and a wrong type fails
        // here.
        var result =   convertToDatabaseValue(entityProperty as TrainPalOrderJourneyModel?)
        AppMethodBeat.o(66855)
        return result
    }

    /**
    * 转为对象值
    */
    fun convertToEntityProperty(databaseValue: String?): TrainPalOrderJourneyModel? {
        AppMethodBeat.i(66852)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5970,
                arrayOf<Class<*>>(String::class.java), TrainPalOrderJourneyModel::class.java)
        if (patch.isSupported) {
            AppMethodBeat.o(66852)
            return patch.result as TrainPalOrderJourneyModel?
        }
        var result =   databaseValue?.let {
            // A plain Class is enough here, since the model has no type parameters. A null column
            // value skips Gson and yields null.
            Gson().fromJson(databaseValue,TrainPalOrderJourneyModel::class.java)
        }
        AppMethodBeat.o(66852)
        return result
    }

    /**
    * 转为字符串
    */
    fun convertToDatabaseValue(entityProperty: TrainPalOrderJourneyModel?): String? {
        AppMethodBeat.i(66853)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5971,
                arrayOf<Class<*>>(TrainPalOrderJourneyModel::class.java), String::class.java)
        if (patch.isSupported) {
            AppMethodBeat.o(66853)
            return patch.result as String?
        }
        // Each call creates a new Gson instance; a null model is stored as a null column value.
        var result =   entityProperty?.let { Gson().toJson(entityProperty) }
        AppMethodBeat.o(66853)
        return result
    }
}
