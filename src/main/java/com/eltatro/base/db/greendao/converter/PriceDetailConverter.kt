/*
 * Gives greenDAO a two-way mapping between a PriceDetailModel property and JSON text in its
 * column. Reads parse the text with Gson, writes serialize the model, and a null on either side
 * passes through as null. Before that, each method lets the Robust patch proxy answer instead when
 * a patch is installed. Every return comes after the AppMethodBeat exit for the id the method
 * opened with.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.PriceDetailModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

/**
 * Describe:PriceDetail 的转换器
 */
class PriceDetailConverter : PropertyConverter<PriceDetailModel, String> {
    override fun convertToEntityProperty(databaseValue: String?): PriceDetailModel? {
        AppMethodBeat.i(66824)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5942,
                arrayOf<Class<*>>(String::class.java), PriceDetailModel::class.java)
        // A supported result means a patch ran in place of this body, and its value is returned as
        // is.
        if (result.isSupported) {
            val patched = result.result as PriceDetailModel?
            AppMethodBeat.o(66824)
            return patched
        }
        if (databaseValue == null) {
            val priceDetailModel: PriceDetailModel? = null
            AppMethodBeat.o(66824)
            return priceDetailModel
        }
        val priceDetailModel2: PriceDetailModel? = Gson().fromJson<PriceDetailModel>(databaseValue, PriceDetailModel::class.java)
        AppMethodBeat.o(66824)
        return priceDetailModel2
    }

    override fun convertToDatabaseValue(entityProperty: PriceDetailModel?): String? {
        AppMethodBeat.i(66825)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5943,
                arrayOf<Class<*>>(PriceDetailModel::class.java), String::class.java)
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(66825)
            return patched
        }
        // A null model gives a null column, so a later read also yields null rather than an empty
        // object.
        val json: String? = null
        if (entityProperty == null) {
            AppMethodBeat.o(66825)
            return json
        }
        val json2 = Gson().toJson(entityProperty)
        AppMethodBeat.o(66825)
        return json2
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
