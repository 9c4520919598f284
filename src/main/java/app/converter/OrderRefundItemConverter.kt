/*
 * Maps a nullable list of OrderRefundItemModel to a JSON text column for greenDAO and back again
 * using Gson. Reads enter through convertToEntityProperty and writes through
 * convertToDatabaseValue. Each asks Robust's PatchProxy first and otherwise calls fromJson or
 * toJson, which ask it again. A null value on either side comes back as null, and each helper
 * closes its AppMethodBeat trace on every return path.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.OrderRefundItemModel
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.reflect.Type
import org.greenrobot.greendao.converter.PropertyConverter

class OrderRefundItemConverter : PropertyConverter<List<OrderRefundItemModel?>?, String?> {
    /**
     * Text that is not valid JSON makes Gson throw JsonSyntaxException straight to the greenDAO
     * caller; a stored literal null parses to a null list.
     */
    fun fromJson(databaseValue: String?): List<OrderRefundItemModel?>? {
        AppMethodBeat.i(0x38e)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19602,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            // The cast is unchecked, so a patch must hand back a List of refund items or null.
            val proxied = result.result as List<OrderRefundItemModel?>?
            AppMethodBeat.o(0x38e)
            return proxied
        }
        if (databaseValue == null) {
            AppMethodBeat.o(0x38e)
            return null
        }
        // Gson needs the captured List<OrderRefundItemModel?> type to build refund items rather
        // than maps.
        val type: Type = OrderRefundItemListToken().getType()
        val list: List<OrderRefundItemModel?>? = Gson().fromJson<List<OrderRefundItemModel?>?>(
            databaseValue, type
        )
        AppMethodBeat.o(0x38e)
        return list
    }

    fun toJson(entityProperty: List<OrderRefundItemModel?>?): String? {
        AppMethodBeat.i(0x38f)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19603,
            arrayOf<Class<*>>(List::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as String?
            AppMethodBeat.o(0x38f)
            return proxied
        }
        if (entityProperty == null) {
            AppMethodBeat.o(0x38f)
            return null
        }
        val str: String = Gson().toJson(entityProperty)
        AppMethodBeat.o(0x38f)
        return str
    }

    override fun convertToEntityProperty(databaseValue: String?): List<OrderRefundItemModel?>? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19604,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as List<OrderRefundItemModel?>?
        }
        return fromJson(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: List<OrderRefundItemModel?>?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19605,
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
