/*
 * Turns an EUOrderDetailJourney into JSON text for its greenDAO column and parses it back on read.
 * A Robust patch installed in changeQuickRedirect can take over either direction, and then its
 * result is returned without calling Gson. Matrix AppMethodBeat marks wrap both paths.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.db.greendao.entity.EUOrderDetailJourney
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class EUOrderDetailJourneyConverter : PropertyConverter<EUOrderDetailJourney?, String?> {

    override fun convertToDatabaseValue(entityProperty: EUOrderDetailJourney?): String? {
        AppMethodBeat.i(66769)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5887, arrayOf<Class<*>>(EUOrderDetailJourney::class.java), String::class.java)
        if (result.isSupported) {
            val str = result.result as String?
            AppMethodBeat.o(66769)
            return str
        }
        // Null maps to a null column value here and in the reverse method, so a null journey is
        // still null after a save and load.
        val toJson = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(66769)
        return toJson
    }

    override fun convertToEntityProperty(databaseValue: String?): EUOrderDetailJourney? {
        AppMethodBeat.i(66768)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5886, arrayOf<Class<*>>(String::class.java), EUOrderDetailJourney::class.java)
        if (result.isSupported) {
            val journey = result.result as EUOrderDetailJourney?
            AppMethodBeat.o(66768)
            return journey
        }
        // The class token tells Gson which type to build, and keys in the stored text that match
        // no field are skipped.
        val journey2 = if (databaseValue == null) null else Gson().fromJson(databaseValue, EUOrderDetailJourney::class.java)
        AppMethodBeat.o(66768)
        return journey2
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
