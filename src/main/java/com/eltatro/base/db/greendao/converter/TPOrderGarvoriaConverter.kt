/*
 * Maps a TPOrderGarvoriaModel to JSON text for its greenDAO column and back, with Gson on both
 * sides. Before running its own logic, each method asks the Robust patch proxy whether an
 * installed patch handles the call, and returns that value if so. Only after that does it apply
 * the null pass-through and the Gson step, closing the AppMethodBeat mark it opened on every
 * return.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TPOrderGarvoriaModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

/**
 * Describe:Garvoria 的 转换器
 */
class TPOrderGarvoriaConverter : PropertyConverter<TPOrderGarvoriaModel, String> {
    /**
     * Rebuilds the garvoria model from the JSON text in its column. A null column gives a null
     * model.
     */
    override fun convertToEntityProperty(databaseValue: String?): TPOrderGarvoriaModel? {
        AppMethodBeat.i(66840)
        // The argument array and the parameter type array let the proxy match this call to a
        // patched method, so they have to mirror the signature.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5958,
                arrayOf<Class<*>>(String::class.java), TPOrderGarvoriaModel::class.java)
        if (result.isSupported) {
            val patched = result.result as TPOrderGarvoriaModel?
            AppMethodBeat.o(66840)
            return patched
        }
        if (databaseValue == null) {
            val tPOrderGarvoriaModel: TPOrderGarvoriaModel? = null
            AppMethodBeat.o(66840)
            return tPOrderGarvoriaModel
        }
        // Malformed text is not caught here, so Gson's exception surfaces in the greenDAO read.
        val tPOrderGarvoriaModel2: TPOrderGarvoriaModel? = Gson().fromJson<TPOrderGarvoriaModel>(databaseValue, TPOrderGarvoriaModel::class.java)
        AppMethodBeat.o(66840)
        return tPOrderGarvoriaModel2
    }

    override fun convertToDatabaseValue(entityProperty: TPOrderGarvoriaModel?): String? {
        AppMethodBeat.i(66841)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5959,
                arrayOf<Class<*>>(TPOrderGarvoriaModel::class.java), String::class.java)
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(66841)
            return patched
        }
        val json: String? = null
        if (entityProperty == null) {
            AppMethodBeat.o(66841)
            return json
        }
        val json2 = Gson().toJson(entityProperty)
        AppMethodBeat.o(66841)
        return json2
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
