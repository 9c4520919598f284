/*
 * Converts a TPStarInfoModel to JSON text for storage in greenDAO, and back again on load. Gson
 * does the conversion, and null values pass through as null in both directions. Each method is
 * wrapped so that the Robust patch proxy can replace its result when a patch is installed.
 * AppMethodBeat entry and exit marks bracket every path out.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.common.TPStarInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

/**
 * Describe:TpStar 的转换器
 */
class TPStarConverter : PropertyConverter<TPStarInfoModel, String> {
    override fun convertToEntityProperty(databaseValue: String?): TPStarInfoModel? {
        AppMethodBeat.i(66844)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5962,
                arrayOf<Class<*>>(String::class.java), TPStarInfoModel::class.java)
        // This check comes before the null test, so a patch also decides what a null column
        // becomes.
        if (result.isSupported) {
            val patched = result.result as TPStarInfoModel?
            AppMethodBeat.o(66844)
            return patched
        }
        if (databaseValue == null) {
            val tPStarInfoModel: TPStarInfoModel? = null
            AppMethodBeat.o(66844)
            return tPStarInfoModel
        }
        val tPStarInfoModel2: TPStarInfoModel? = Gson().fromJson<TPStarInfoModel>(databaseValue, TPStarInfoModel::class.java)
        AppMethodBeat.o(66844)
        return tPStarInfoModel2
    }

    override fun convertToDatabaseValue(entityProperty: TPStarInfoModel?): String? {
        AppMethodBeat.i(66845)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5963,
                arrayOf<Class<*>>(TPStarInfoModel::class.java), String::class.java)
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(66845)
            return patched
        }
        val json: String? = null
        if (entityProperty == null) {
            AppMethodBeat.o(66845)
            return json
        }
        // Gson serializes by reflection over the model's fields, and field names become the JSON
        // keys unless a @SerializedName says otherwise.
        val json2 = Gson().toJson(entityProperty)
        AppMethodBeat.o(66845)
        return json2
    }

    /**
     * Holds the patch hook; the proxy sees no patch while it is null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
