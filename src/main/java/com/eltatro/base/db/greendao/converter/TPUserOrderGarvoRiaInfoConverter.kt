/*
 * Keeps a list of TPUserOrderGarvoRiaInfoModel in one greenDAO column as a Gson JSON string and
 * rebuilds the list on read. greenDAO calls the two untyped overrides, and each casts its argument
 * and hands it to the typed overload of the same name, which does the Gson work. Every method
 * first lets the Robust PatchProxy replace it, and brackets its body with AppMethodBeat.i/o using
 * one id, so each return path marks the exit.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

@SuppressWarnings("unused")
class TPUserOrderGarvoRiaInfoConverter : PropertyConverter<Any, Any> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
    * 转为对象值
    */
    override fun convertToEntityProperty(databaseValue: Any?): Any? {
        AppMethodBeat.i(66850)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5968,
                arrayOf<Class<*>>(Any::class.java), Any::class.java)
        // A supported proxy result replaces the body, but the trace exit is still written before
        // returning.
        if (patch.isSupported) {
            AppMethodBeat.o(66850)
            return patch.result
        }
        // The cast picks the String? overload, and without it the call would resolve back to this
        // method. A non-String value fails the cast.
        var result =   convertToEntityProperty(databaseValue as String?)
        AppMethodBeat.o(66850)
        return result
    }

    /**
    * 转为字符串
    */
    override fun convertToDatabaseValue(entityProperty: Any?): Any? {
        AppMethodBeat.i(66851)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5969,
                arrayOf<Class<*>>(Any::class.java), Any::class.java)
        if (patch.isSupported) {
            AppMethodBeat.o(66851)
            return patch.result
        }
        // Only the List type is checked here; the element type is not checked at runtime.
        var result =   convertToDatabaseValue(entityProperty as List<TPUserOrderGarvoRiaInfoModel>?)
        AppMethodBeat.o(66851)
        return result
    }

    /**
    * 转为对象值
    */
    fun convertToEntityProperty(databaseValue: String?): List<TPUserOrderGarvoRiaInfoModel>? {
        AppMethodBeat.i(66848)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5966,
                arrayOf<Class<*>>(String::class.java), List::class.java)
        if (patch.isSupported) {
            AppMethodBeat.o(66848)
            return patch.result as List<TPUserOrderGarvoRiaInfoModel>?
        }
        var result =   databaseValue?.let {
            // The TypeToken carries the element type, so Gson builds model objects, not maps.
            // Malformed JSON makes Gson throw.
            Gson().fromJson<List<TPUserOrderGarvoRiaInfoModel>>(databaseValue, object : TypeToken<List<TPUserOrderGarvoRiaInfoModel>>() {}.type)
        }
        AppMethodBeat.o(66848)
        return result
    }

    /**
    * 转为字符串
    */
    fun convertToDatabaseValue(entityProperty: List<TPUserOrderGarvoRiaInfoModel>?): String? {
        AppMethodBeat.i(66849)
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5967,
                arrayOf<Class<*>>(List::class.java), String::class.java)
        if (patch.isSupported) {
            AppMethodBeat.o(66849)
            return patch.result as String?
        }
        // Null stays null, and an empty list is written as [].
        var result =   entityProperty?.let { Gson().toJson(entityProperty) }
        AppMethodBeat.o(66849)
        return result
    }
}
