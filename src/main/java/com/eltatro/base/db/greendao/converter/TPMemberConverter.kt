/*
 * Converts a TPMemberModel to and from the JSON string that greenDAO keeps in one column, with
 * Gson doing the work. Each method first offers the call to the Robust patch proxy and returns the
 * patch's value when it is supported. Otherwise null maps to null and any other value goes through
 * Gson. AppMethodBeat marks are opened on entry and closed with the matching id before every
 * return.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.db.greendao.entity.TPMemberModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

/**
 * Describe:TPMember 的 转换器
 */
class TPMemberConverter : PropertyConverter<TPMemberModel, String> {
    override fun convertToEntityProperty(databaseValue: String?): TPMemberModel? {
        AppMethodBeat.i(66832)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5950,
                arrayOf<Class<*>>(String::class.java), TPMemberModel::class.java)
        if (result.isSupported) {
            val patched = result.result as TPMemberModel?
            AppMethodBeat.o(66832)
            return patched
        }
        if (databaseValue == null) {
            val tpMemberModel: TPMemberModel? = null
            // Every early return must close the trace mark too, or the entry stays unmatched.
            AppMethodBeat.o(66832)
            return tpMemberModel
        }
        val tpMemberModel2: TPMemberModel? = Gson().fromJson<TPMemberModel>(databaseValue, TPMemberModel::class.java)
        AppMethodBeat.o(66832)
        return tpMemberModel2
    }

    /**
     * Returns null for a null model; otherwise it returns the JSON that convertToEntityProperty
     * later parses back.
     */
    override fun convertToDatabaseValue(entityProperty: TPMemberModel?): String? {
        AppMethodBeat.i(66833)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5951,
                arrayOf<Class<*>>(TPMemberModel::class.java), String::class.java)
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(66833)
            return patched
        }
        val json: String? = null
        if (entityProperty == null) {
            AppMethodBeat.o(66833)
            return json
        }
        val json2 = Gson().toJson(entityProperty)
        AppMethodBeat.o(66833)
        return json2
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
