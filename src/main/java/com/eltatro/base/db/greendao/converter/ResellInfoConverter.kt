/*
 * Persists a ResellInfoModel as JSON text through greenDAO's PropertyConverter contract:
 * convertToDatabaseValue serves writes and convertToEntityProperty serves loads. Each call goes
 * through the Robust patch proxy first and falls back to its own Gson logic only when no patch
 * takes it. AppMethodBeat entry and exit marks bracket every path.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.ResellInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

/**
 *  Describe:ResellInfo 的Converter
 */
class ResellInfoConverter : PropertyConverter<ResellInfoModel, String> {
    override fun convertToEntityProperty(databaseValue: String?): ResellInfoModel? {
        AppMethodBeat.i(66828)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5946,
                arrayOf<Class<*>>(String::class.java), ResellInfoModel::class.java)
        if (result.isSupported) {
            val patched = result.result as ResellInfoModel?
            AppMethodBeat.o(66828)
            return patched
        }
        // Null text returns before any Gson is built.
        if (databaseValue == null) {
            val resellInfoModel: ResellInfoModel? = null
            AppMethodBeat.o(66828)
            return resellInfoModel
        }
        // Gson fills fields by their JSON keys, so a model field renamed without @SerializedName
        // no longer picks up values from rows written before the rename.
        val resellInfoModel2: ResellInfoModel? = Gson().fromJson<ResellInfoModel>(databaseValue, ResellInfoModel::class.java)
        AppMethodBeat.o(66828)
        return resellInfoModel2
    }

    override fun convertToDatabaseValue(entityProperty: ResellInfoModel?): String? {
        AppMethodBeat.i(66829)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5947,
                arrayOf<Class<*>>(ResellInfoModel::class.java), String::class.java)
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(66829)
            return patched
        }
        val json: String? = null
        if (entityProperty == null) {
            AppMethodBeat.o(66829)
            return json
        }
        // Under Gson's default settings, null fields inside the model are left out of the JSON.
        val json2 = Gson().toJson(entityProperty)
        AppMethodBeat.o(66829)
        return json2
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
