/*
 * Stores a nullable list of TrainmTicketDetailsModel as a JSON array string in one greenDAO column
 * and restores it with Gson. Each greenDAO override consults Robust's PatchProxy and otherwise
 * calls fromJson or toJson. Those helpers consult it once more, map null to null, and then use a
 * new Gson instance. Every return in the helpers is preceded by AppMethodBeat.o with the id given
 * to AppMethodBeat.i at entry.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainmTicketDetailsModel
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.reflect.Type
import org.greenrobot.greendao.converter.PropertyConverter

class TrainmTicketDetailsConverter :
    PropertyConverter<List<TrainmTicketDetailsModel?>?, String?> {
    fun fromJson(databaseValue: String?): List<TrainmTicketDetailsModel?>? {
        AppMethodBeat.i(0x39c)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19630,
            arrayOf<Class<*>>(String::class.java)
        )
        // The patch result is cast without a check, so it must be a List of these models or null.
        if (result.isSupported) {
            val proxied = result.result as List<TrainmTicketDetailsModel?>?
            AppMethodBeat.o(0x39c)
            return proxied
        }
        if (databaseValue == null) {
            AppMethodBeat.o(0x39c)
            return null
        }
        // Erased generics would leave Gson only a raw List; the token restores the element type.
        val type: Type = TrainmTicketDetailsListToken().getType()
        val list: List<TrainmTicketDetailsModel?>? =
            Gson().fromJson<List<TrainmTicketDetailsModel?>?>(databaseValue, type)
        AppMethodBeat.o(0x39c)
        return list
    }

    fun toJson(entityProperty: List<TrainmTicketDetailsModel?>?): String? {
        AppMethodBeat.i(0x39d)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19631,
            arrayOf<Class<*>>(List::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as String?
            AppMethodBeat.o(0x39d)
            return proxied
        }
        // A null list yields null rather than the JSON text null, so the column value is null too.
        if (entityProperty == null) {
            AppMethodBeat.o(0x39d)
            return null
        }
        val str: String = Gson().toJson(entityProperty)
        AppMethodBeat.o(0x39d)
        return str
    }

    /**
     * Read path from greenDAO; a patch may replace the whole conversion, otherwise fromJson
     * decides the result.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<TrainmTicketDetailsModel?>? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19632,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as List<TrainmTicketDetailsModel?>?
        }
        return fromJson(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: List<TrainmTicketDetailsModel?>?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19633,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as String?
        }
        return toJson(entityProperty)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
