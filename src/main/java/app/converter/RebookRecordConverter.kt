/*
 * Persists a nullable list of RebookRecordModel as one JSON string column in greenDAO, with Gson
 * handling both directions. Each greenDAO override first routes through Robust's PatchProxy and
 * falls back to fromJson or toJson, which route through it again before touching Gson. Null passes
 * through as null, and every return in the helpers closes the AppMethodBeat trace opened at their
 * top.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.RebookRecordModel
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.reflect.Type
import org.greenrobot.greendao.converter.PropertyConverter

class RebookRecordConverter : PropertyConverter<List<RebookRecordModel?>?, String?> {
    fun fromJson(databaseValue: String?): List<RebookRecordModel?>? {
        AppMethodBeat.i(0x390)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19606,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as List<RebookRecordModel?>?
            AppMethodBeat.o(0x390)
            return proxied
        }
        if (databaseValue == null) {
            AppMethodBeat.o(0x390)
            return null
        }
        // Each call makes a new token and a new Gson; the token supplies the element type so
        // entries become RebookRecordModel objects.
        val type: Type = RebookRecordListToken().getType()
        val list: List<RebookRecordModel?>? =
            Gson().fromJson<List<RebookRecordModel?>?>(databaseValue, type)
        AppMethodBeat.o(0x390)
        return list
    }

    fun toJson(entityProperty: List<RebookRecordModel?>?): String? {
        // Every return below must call AppMethodBeat.o with this same id, so any new early return
        // needs one too.
        AppMethodBeat.i(913)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19607,
            arrayOf<Class<*>>(List::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as String?
            AppMethodBeat.o(913)
            return proxied
        }
        if (entityProperty == null) {
            AppMethodBeat.o(913)
            return null
        }
        // Null entries are kept as JSON null, so a list of one record and one null becomes a
        // two-element array.
        val str: String = Gson().toJson(entityProperty)
        AppMethodBeat.o(913)
        return str
    }

    override fun convertToEntityProperty(databaseValue: String?): List<RebookRecordModel?>? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19608,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as List<RebookRecordModel?>?
        }
        return fromJson(databaseValue)
    }

    /**
     * Write path: a patch may replace this whole step, otherwise the list goes to toJson
     * unchanged.
     */
    override fun convertToDatabaseValue(entityProperty: List<RebookRecordModel?>?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19609,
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
