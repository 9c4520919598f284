/*
 * Stores a LowerPriceTicketInfoModel in a greenDAO text column as Gson JSON and rebuilds it on
 * load. Both methods take the same path: open an AppMethodBeat mark, let the Robust patch proxy
 * take the call if a patch is installed, otherwise map null to null and hand anything else to
 * Gson, then close the mark with the same id before each return.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.LowerPriceTicketInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

/**
 * Describe:打折信息的 Converter
 */
class LowerPriceTicketInfoConverter : PropertyConverter<LowerPriceTicketInfoModel, String> {
    override fun convertToEntityProperty(databaseValue: String?): LowerPriceTicketInfoModel? {
        AppMethodBeat.i(66820)
        // While changeQuickRedirect is still null, no patch can claim the call and the code below
        // runs.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5938,
                arrayOf<Class<*>>(String::class.java), LowerPriceTicketInfoModel::class.java)
        if (result.isSupported) {
            val patched = result.result as LowerPriceTicketInfoModel?
            AppMethodBeat.o(66820)
            return patched
        }
        if (databaseValue == null) {
            val lowerPriceTicketInfoModel: LowerPriceTicketInfoModel? = null
            AppMethodBeat.o(66820)
            return lowerPriceTicketInfoModel
        }
        // A new Gson is built for each call and keeps nothing between rows; malformed JSON makes
        // it throw to whoever asked for the load.
        val lowerPriceTicketInfoModel2: LowerPriceTicketInfoModel? = Gson().fromJson<LowerPriceTicketInfoModel>(databaseValue, LowerPriceTicketInfoModel::class.java)
        AppMethodBeat.o(66820)
        return lowerPriceTicketInfoModel2
    }

    override fun convertToDatabaseValue(entityProperty: LowerPriceTicketInfoModel?): String? {
        AppMethodBeat.i(66821)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5939,
                arrayOf<Class<*>>(LowerPriceTicketInfoModel::class.java), String::class.java)
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(66821)
            return patched
        }
        val json: String? = null
        if (entityProperty == null) {
            AppMethodBeat.o(66821)
            return json
        }
        val json2 = Gson().toJson(entityProperty)
        AppMethodBeat.o(66821)
        return json2
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
